package cn.i5.bb.birthday.view.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 *
 * An interface for image decoding classes, allowing the default {@link android.graphics.BitmapRegionDecoder}
 * decoder to be replaced with a custom class.
 *
 *
 */
public interface ImageRegionDecoder {

    /**
     * Setup may fail with any Exception, unlike decodeRegion, isReady and recycle, which declare
     * none.
     */
    Point init(Context context, Uri uri) throws Exception;

    Bitmap decodeRegion(Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();

}
