/*
 * Saves a bitmap to a file as a JPEG at full quality, and returns false instead of throwing when
 * the file cannot be opened or written.
 */
package cn.i5.bb.birthday.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JavaBitmapUtils {

    /**
     * Writes the bitmap as JPEG into the file, creating its folder.
     */
    public static boolean saveFile(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null) {
            // If the folder cannot be made, opening the stream below throws and the method returns
            // false.
            parent.mkdirs();
        }
        try (FileOutputStream output = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        } catch (IOException e) {
            return false;
        }
    }
}
