package cn.i5.bb.birthday.utils;

import android.view.View;
import android.view.ViewGroup;

public class MediaDisPlaySizeUtils {

    /**
     * Sets the view's width and height in pixels and, when requestLayout is true, lays it out again.
     */
    public static void setLayoutSize(View view, int width, int height, boolean requestLayout) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
        if (requestLayout) {
            view.requestLayout();
        }
    }
}
