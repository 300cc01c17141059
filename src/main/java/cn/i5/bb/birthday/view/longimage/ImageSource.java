package cn.i5.bb.birthday.view.longimage;

import android.graphics.Bitmap;

/**
 * The picture a {@link SubsamplingScaleImageView} shows.
 */
public final class ImageSource {

    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * A picture already decoded; the view draws this bitmap itself.
     */
    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource(bitmap);
    }
}
