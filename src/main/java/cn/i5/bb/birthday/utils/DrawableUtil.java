package cn.i5.bb.birthday.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DrawableUtil {

    /**
     * Gives the view a rounded outline of the colour as its background.
     */
    public static void setViewShapeStyle(View view, int radius, int strokeWidth, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, color);
        view.setBackground(drawable);
    }
}
