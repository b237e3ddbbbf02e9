// Stand-in for the framework library's cache cleaner, which no registry serves.
package com.framework.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache folders: the internal cache dir and the external one, when there is one.
 */
public class DataCleanManager {

    /** The size of both folders, formatted for display ("1.2 MB"). */
    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return Formatter.formatFileSize(context, size);
    }

    /** Deletes what both folders hold; the folders stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }
}
