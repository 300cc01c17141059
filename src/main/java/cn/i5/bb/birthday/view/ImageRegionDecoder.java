package cn.i5.bb.birthday.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * An interface for image decoding and region decoding.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     *
     * @param context Application context.
     * @param uri     URI of the source image.
     * @return Dimensions of the image.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     *
     * @param sRect      The rectangle of the source image to decode.
     * @param sampleSize Sample size for subsampling.
     * @return Decoded bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Report whether the decoder is ready to be used.
     *
     * @return true if ready.
     */
    boolean isReady();

    /**
     * Clean up decoder resources.
     */
    void recycle();

}
