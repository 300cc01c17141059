/*
 * Measures and empties the app's internal and external cache dirs. Both walk the tree recursively:
 * getFolderSize sums file lengths, and deleteContents empties each subfolder before deleting it,
 * while the two cache dirs themselves stay. A null dir, as when there is no external storage,
 * counts as size zero and is skipped when clearing.
 */
package cn.i5.bb.birthday.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

import splitties.init.AppCtxKt;

/**
 * The size and clearing of the app's cache dirs (internal and external).
 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * @return the size of the app's cache, "0K", "12.5KB", "3.21MB"…
     */
    public static String getCacheSize() {
        Context context = AppCtxKt.getAppCtx();
        return getFormatSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, an empty cache included, shows as "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // Divides by 1024 until under 1024 or at TB; 1536000 bytes gives 1500 KB, then 1.46484375
        // MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half up to two places and drops trailing zeros: 1.46484375 becomes "1.46MB",
        // 12.50 becomes "12.5KB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
