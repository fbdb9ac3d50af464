/*
 * Sizes and empties the app's internal cache directory and, only while external storage is
 * mounted, the external cache directory as well. getTotalCacheSize adds up both trees through the
 * recursive getFolderSize and turns the byte count into text with getFormatSize. clearAllCache
 * walks the same two directories through deleteContents.
 */
package com.obtelix.ledongfb.widget;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cache folders (internal, and external when mounted) for the
 * "clear cache" entry of the More screen.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The external size is added only when storage is mounted; a null or missing directory
            // counts as 0 bytes in getFolderSize.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Keeps the top directory and removes what is under it. Each subdirectory is emptied before
     * its own delete runs, because a non-empty directory cannot be deleted. A file that cannot be
     * deleted stays in place and raises no error.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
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
        // listFiles gives null for a directory it cannot read, and such a directory adds nothing
        // to the sum.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes as text: under 1 KB reads "0K", above that two decimals and the unit (KB, MB, GB, TB).
     */
    static String getFormatSize(double size) {
        // Example: 1536000 bytes is 1500 KB, which is not under 1024, so it is divided again to
        // 1.46484375 and printed as "1.46MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = kiloByte;
        for (String unit : units) {
            if (value < 1024) {
                return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
            }
            value /= 1024;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
