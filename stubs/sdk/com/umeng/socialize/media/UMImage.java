// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize), which no registry serves: an
// image to share, written to a file in the app's cache folder (served by its FileProvider) so it
// can be handed to another app.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage {
    private final Context context;
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    /** Writes the image as a JPEG; returns null when it cannot be written. */
    public File asFileImage() {
        File file = new File(context.getCacheDir(), "umimage_" + System.identityHashCode(bitmap) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
