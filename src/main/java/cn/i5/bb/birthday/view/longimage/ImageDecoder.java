package cn.i5.bb.birthday.view.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 *
 * An interface for image decoding classes, allowing the default {@link android.graphics.BitmapFactory}
 * decoder to be replaced with a custom class.
 *
 *
 */
public interface ImageDecoder {

    /**
     * Any failure may be thrown as a plain Exception, so callers must catch broadly.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
