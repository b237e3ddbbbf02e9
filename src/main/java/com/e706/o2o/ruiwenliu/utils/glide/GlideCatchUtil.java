/*
 * Lazily created singleton whose two methods clear Glide's caches for the application context.
 */
package com.e706.o2o.ruiwenliu.utils.glide;

import com.bumptech.glide.Glide;
import com.e706.o2o.app.TthjkApplication;

/**
 * Clears Glide's image caches for the application: the disk cache on a worker thread, as Glide
 * asks, and the memory cache on the calling (main) thread.
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    public void cleanCatchDisk() {
        // Glide's clearDiskCache must not run on the main thread, so it gets its own thread. This
        // method returns before the clearing ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(TthjkApplication.getInstance()).clearDiskCache();
            }
        }).start();
    }

    public void clearCacheMemory() {
        // Glide's clearMemory has to be called on the main thread.
        Glide.get(TthjkApplication.getInstance()).clearMemory();
    }
}
