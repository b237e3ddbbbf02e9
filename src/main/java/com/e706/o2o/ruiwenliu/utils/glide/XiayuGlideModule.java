/*
 * Configures Glide globally: bitmaps decode as ARGB_8888, and the disk cache sits in folder "xia"
 * under the app cache directory.
 */
package com.e706.o2o.ruiwenliu.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class XiayuGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 100 * 1048576 = 104,857,600 bytes is the cache limit.
        int diskCacheSize = 100 * 1048576; // 100MiB
        String dirPath = "xia";

        // ARGB_8888 stores four bytes per pixel.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        builder.setDiskCache(
                new DiskLruCacheFactory(context.getCacheDir().getPath(), dirPath, diskCacheSize)
        );
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
