/*
 * Displays text with font padding off and wraps any text set on it in a LineHeightSpan. The span
 * shrinks each line's font metrics toward the drawn glyph bounds so the glyphs sit vertically
 * centered. setText routes every value through getCustomText, and the layout then calls
 * chooseHeight to get the adjusted ascent and descent.
 */
package cn.i5.bb.birthday.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs

/**
 * 实现了文本的纵向居中
 *
 * 继承TextView，并设置setIncludeFontPadding(false).
 * setIncludeFontPadding，设置是否有额外的空间去容纳字符的上伸部和下伸部，默认值为true。设置为false，会去除字符上下的额外空间。
 * 其次，重写setText方法, 使用 LineHeightSpan 去实现了文本的纵向居中。
 */
class ExcludeFontPaddingTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        includeFontPadding = false
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null text is passed to the superclass as null without a span.
        super.setText(getCustomText(text), type)
    }

    private fun getCustomText(text: CharSequence?): SpannableStringBuilder? {
        if (text == null) {
            return null
        }
        val spanText = SpannableStringBuilder(text)
        // The span covers the whole text and, being exclusive at both ends, does not extend to
        // text inserted at its edges.
        spanText.setSpan(
                object : LineHeightSpan {
                    override fun chooseHeight(
                            text: CharSequence,
                            start: Int, end: Int,
                            spanstartv: Int,
                            lineHeight: Int,
                            fm: Paint.FontMetricsInt
                    ) {
                        val bounds = Rect()
                        // The bounds cover the whole text rather than the current line, measured
                        // with this view's paint.
                        paint.getTextBounds(text.toString(), 0, text.length, bounds)
                        val spaceHeight = fm.descent - fm.ascent
                        val fontHeight = maxOf(textSize.toInt(), bounds.bottom - bounds.top)

                        // These are the gaps between the font's ascent or descent and the actual
                        // glyph top or bottom.
                        val topSpace: Int = abs(fm.ascent - bounds.top)
                        val bottomSpace = fm.descent - bounds.bottom
                        // 上空间和下空间中较小的一个，决定了用于调整的总空间
                        val smallSpace = minOf(topSpace, bottomSpace)

                        // For example, ascent -30, descent 10, bounds -20..0 and textSize 28 give
                        // spaceHeight 40, fontHeight 28 and gaps 10 and 10. That makes expectSpace
                        // 6, so ascent becomes -24 and descent 4, a 28 px line.
                        var expectSpace = (spaceHeight - fontHeight) / 2
                        if (expectSpace < smallSpace) {
                            // 上下空间均可调时，修改上下空间，以对称居中
                            fm.ascent = fm.ascent + expectSpace
                            fm.descent = fm.descent - expectSpace

                        } else {
                            // For example, ascent -30, descent 8, bounds -22..2 and textSize 24
                            // give gaps 8 and 6 and expectSpace 7, which is not below 6. The top
                            // gap is not the smaller one, so descent becomes 2 and ascent -22.
                            if (topSpace < bottomSpace) {
                                // 已知上空间为可用空间，修改上下空间，使总高度与字体高度一致
                                fm.ascent = bounds.top
                                fm.descent = fm.ascent + fontHeight
                            } else {
                                // 已知下空间为可用空间，修改上下空间，使总高度与字体高度一致
                                fm.descent = bounds.bottom
                                fm.ascent = fm.descent - fontHeight
                            }

                        }
                    }
                },
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanText
    }

}
