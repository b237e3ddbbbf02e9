// Stand-in for the framework library's image options, which no registry serves.
package com.framework.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The Universal Image Loader options of the app's list images: kept in memory and on disk.
 */
public class DisplayImageOptionsFactory {
    private static DisplayImageOptions sOptions;

    public static synchronized DisplayImageOptions getInstance() {
        if (sOptions == null) {
            sOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        }
        return sOptions;
    }
}
