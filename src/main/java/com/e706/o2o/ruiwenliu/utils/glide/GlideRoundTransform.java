/*
 * Glide transformation that redraws a bitmap at its own size with rounded corners. The radius is
 * fixed at construction, given in dp and stored in pixels.
 */
package com.e706.o2o.ruiwenliu.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the image's corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Converted once: 8 dp at density 2 gives 16 px, which is then used as both the x and the
        // y corner radius.
        radius = DeviceUtils.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the input's size rather than outWidth and outHeight. A null from the
        // pool falls back to a new ARGB_8888 bitmap.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Only the rounded rectangle is painted with the image shader, so nothing is drawn outside
        // the rounded corners.
        new Canvas(result).drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()),
                radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The pixel radius is part of the cache key, so transforms with different radii get
        // separate entries, for example ...GlideRoundTransform16.0 for a radius of 16 px.
        return getClass().getName() + radius;
    }
}
