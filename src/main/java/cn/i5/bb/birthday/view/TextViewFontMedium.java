/*
 * A compat text view that turns on synthetic bold on its paint, giving a heavier weight without a
 * separate font file.
 */
package cn.i5.bb.birthday.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewFontMedium extends AppCompatTextView {

    /**
     * Every constructor sets the flag because any of them can be the entry point, depending on
     * whether the view is built in code or inflated.
     */
    public TextViewFontMedium(Context context) {
        super(context);
        TextPaint textPaint = getPaint();
        textPaint.setFakeBoldText(true);
    }

    public TextViewFontMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextPaint textPaint = getPaint();
        textPaint.setFakeBoldText(true);
    }

    public TextViewFontMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextPaint textPaint = getPaint();
        textPaint.setFakeBoldText(true);
    }
}
