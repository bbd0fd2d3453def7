/*
 * Measures and empties the app's internal and external cache folders by walking their trees
 * recursively. Sizes are summed in bytes and formatted as K, M or G text.
 */
package com.drametro.oillogistics.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clean-up of the app's caches (internal and external cache folders).
 */
public class ClearMemory {

    /** Total cache size as text, e.g. "0.0K", "12.34K", "1.5M". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, and folderSize then
        // counts it as 0.
        size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles yields null for an unreadable folder, which adds nothing to the size.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder must be emptied before its own delete can succeed. The result of delete
                // is ignored, so items that cannot be removed simply stay.
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        // For example, 1536 bytes gives 1.5 KB and "1.50K" because setScale keeps two places,
        // 1572864 bytes gives "1.50M", and anything under 1024 bytes reads "0.0K".
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0.0K";
        }
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(mb / 1024d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
}
