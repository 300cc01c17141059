package cn.i5.bb.birthday.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Title bar of a screen. A full-screen activity draws under the status bar, so the bar keeps the
 * status bar's height free at its top; in multi-window mode the window no longer lies under the
 * status bar and the space is given back.
 */
public class TitleBar extends AppBarLayout {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, boolean fullScreen) {
        int top = 0;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this);
        if (fullScreen && !isInMultiWindowMode && insets != null) {
            top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        }
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }
}
