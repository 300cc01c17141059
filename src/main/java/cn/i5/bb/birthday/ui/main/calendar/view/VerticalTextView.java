/*
 * Shows a string as a vertical column with one centred TextView per character. setText rebuilds
 * all child views from scratch, while setTextColor and setTextSize only store values read during
 * that rebuild, so they must be called before setText to take effect.
 */
package cn.i5.bb.birthday.ui.main.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.i5.bb.birthday.constant.TextFontConst;

public class VerticalTextView extends LinearLayout {

    private String text;
    private Context context;
    private int color;
    private int size;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.context = context;
    }

    public VerticalTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Unlike the attribute constructor, this one leaves gravity at the LinearLayout default.
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
        addText();
    }

    private void addText() {
        removeAllViews();
        if (text == null) return;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            TextView tv = new TextView(context);
            // The second character (index 1) gets 20sp and the rest 12sp; a positive size stored
            // through setTextSize replaces both values a few lines below.
            if (i == 1) {
                tv.setTextSize(20);
            } else {
                tv.setTextSize(12);
            }
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setText(text.substring(i, i + 1));
            //设置垂直居中
            tv.setIncludeFontPadding(false);
            tv.setTypeface(TextFontConst.INSTANCE.getKAIS_R());
            if (size > 0) tv.setTextSize(size);
            addView(tv);
        }
    }

    public void setTextColor(int color) {
        this.color = color;
    }

    public void setTextSize(int size) {
        this.size = size;
    }
}
