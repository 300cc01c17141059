package cn.i5.bb.birthday.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view that breaks its lines at the last character that fits, instead of at word boundaries,
 * so that Chinese text mixed with Latin words and punctuation fills every line to the edge. The
 * breaks are inserted as line feeds into a copy of the text (spans such as links keep their
 * characters); they are worked out again when the width changes.
 */
public class AutoSplitTextView extends AppCompatTextView {

    private CharSequence originalText;
    private boolean splitting;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!splitting) {
            originalText = text;
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            if (width > 0 && text != null) {
                text = split(text, width);
            }
        }
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && originalText != null) {
            int width = w - getPaddingLeft() - getPaddingRight();
            if (width > 0) {
                CharSequence splitText = split(originalText, width);
                post(() -> {
                    splitting = true;
                    setText(splitText);
                    splitting = false;
                });
            }
        }
    }

    private CharSequence split(CharSequence text, float width) {
        TextPaint paint = getPaint();
        String plain = text.toString();
        List<Integer> breaks = new ArrayList<>();
        int lineStart = 0;
        while (lineStart < plain.length()) {
            int paragraphEnd = plain.indexOf('\n', lineStart);
            if (paragraphEnd < 0) {
                paragraphEnd = plain.length();
            }
            while (lineStart < paragraphEnd) {
                int count = paint.breakText(plain, lineStart, paragraphEnd, true, width, null);
                if (count <= 0) {
                    count = 1;
                }
                lineStart += count;
                if (lineStart < paragraphEnd) {
                    breaks.add(lineStart);
                }
            }
            lineStart = paragraphEnd + 1;
        }
        if (breaks.isEmpty()) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = breaks.size() - 1; i >= 0; i--) {
            builder.insert(breaks.get(i), "\n");
        }
        return builder;
    }
}
