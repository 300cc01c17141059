/*
 * Reads a whole asset into a UTF-8 string through an 8 KB buffer; try-with-resources closes both
 * streams.
 */
package cn.i5.bb.birthday.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileIOUtils {

    /**
     * @return the text of the asset, or null when it cannot be read
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        try (InputStream input = context.getAssets().open(fileName);
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            return output.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // Any IOException, a missing asset included, gives null, so callers must check.
            return null;
        }
    }
}
