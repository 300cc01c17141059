package cn.i5.bb.birthday.view.longimage;

import android.graphics.PointF;

/**
 * Where a {@link SubsamplingScaleImageView} stands: its scale (screen pixels per picture pixel;
 * values under the view's minimum scale give the minimum), the picture point at the view's centre,
 * and the picture's rotation in degrees (0, 90, 180 or 270).
 */
public class ImageViewState {

    final float scale;
    final float centerX;
    final float centerY;
    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }
}
