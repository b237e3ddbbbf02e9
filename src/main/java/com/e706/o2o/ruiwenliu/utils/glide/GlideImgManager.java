/*
 * Static helpers that load images into an ImageView through Glide and clear Glide's caches.
 * glideLoader picks one of five request setups by tag. Tags 1 and 2 decode a bitmap, reshape it
 * with a circle or round transform and pass it to a fixed-size target that sets it on the view.
 * Tags 3 to 5 load straight into the view with a default placeholder. Only tag 3 passes the url
 * through getImgUrl, which turns a relative path into a full one.
 */
package com.e706.o2o.ruiwenliu.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.e706.o2o.R;

/**
 * Glide加载工具类
 */
public class GlideImgManager {

    /**
     * Glide加载图片
     *
     * @param context
     * @param url
     * @param img
     * @param tag     1为圆形 2为圆角 3-5为其他的情况
     */
    public static void glideLoader(Context context, String url, final ImageView img, int tag) {
        // Any tag outside 1 to 5 falls to default and starts no request, so the view keeps
        // whatever it already showed.
        switch (tag) {
            case 1:
                // The bitmap goes to a SimpleTarget whose size is DeviceUtils.dp2px(context, 28)
                // in both dimensions, not to the view, so Glide decodes at that size and
                // onResourceReady copies the result into img by hand.
                Glide.with(context).load(url).asBitmap()
                        .transform(new GlideCircleTransform(context))
                        .placeholder(R.drawable.ic_loading)
                        .error(R.drawable.ic_loading_error)
                        .into(new SimpleTarget<Bitmap>(
                                DeviceUtils.dp2px(context, 28), DeviceUtils.dp2px(context, 28)) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                img.setImageBitmap(resource);
                            }
                        });
                break;
            case 2:
                // Same as tag 1, except that GlideRoundTransform is built with the value 5 instead
                // of a circle transform.
                Glide.with(context).load(url).asBitmap()
                        .transform(new GlideRoundTransform(context, 5))
                        .placeholder(R.drawable.ic_loading)
                        .error(R.drawable.ic_loading_error)
                        .into(new SimpleTarget<Bitmap>(
                                DeviceUtils.dp2px(context, 28), DeviceUtils.dp2px(context, 28)) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                img.setImageBitmap(resource);
                            }
                        });
                break;
            case 3:
                // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, and dontAnimate
                // shows the image without Glide's crossfade.
                Glide.with(context).load(getImgUrl(url)).placeholder(R.drawable.ic_default_loading)
                        .error(R.drawable.ic_default_loading)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .into(img);
                break;
            case 4:
                Glide.with(context).load(url).placeholder(R.drawable.ic_default_loading)
                        .error(R.drawable.ic_default_loading)
                        .dontAnimate()
                        .into(img);
                break;
            // asBitmap makes Glide decode a GIF as a still bitmap of its first frame.
            case 5:
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(R.drawable.ic_default_loading)
                        .error(R.drawable.ic_default_loading)
                        .dontAnimate()
                        .into(img);
                break;
            default:
                break;
        }
    }

    /**
     * 相对地址补全为完整地址
     */
    private static String getImgUrl(String imgUrl) {
        // Empty input returns empty. A url starting with "http", which also covers "https", is
        // kept as is. Anything else, such as "/img/a.jpg", gets the fixed host prefix. A null url
        // throws NullPointerException at equals.
        String myUrl = "";
        if (!imgUrl.equals("")) {
            if (imgUrl.startsWith("http")) {
                myUrl = imgUrl;
            } else {
                myUrl = "http://h5.shop.example" + imgUrl;
            }
        }
        return myUrl;
    }

    /**
     * Glide清除缓存
     *
     * @param context
     */
    public static void clearGlidCacle(Context context) {
        // Glide requires disk cache clearing to run off the main thread.
        Glide.get(context).clearDiskCache();
    }

    /**
     * Glide清除内存缓存
     *
     * @param context
     */
    public static void clearMemoryError(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * 加载本地图片资源
     *
     * @param context
     * @param drawable 图片的datawable地址
     * @param img
     */
    public static void loadingGif(Context context, int drawable, ImageView img) {
        // Without asBitmap, a GIF resource plays as an animated drawable.
        Glide.with(context)
                .load(drawable)
                .into(img);
    }

    public static void loadingCircle(Context context, String url, final ImageView img, float width, float height) {
        // Works like tag 1 of glideLoader, but the target size comes from DeviceUtils.dp2px
        // applied to the given width and height.
        Glide.with(context).load(url).asBitmap()
                .transform(new GlideCircleTransform(context))
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error)
                .into(new SimpleTarget<Bitmap>(
                        DeviceUtils.dp2px(context, width), DeviceUtils.dp2px(context, height)) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        img.setImageBitmap(resource);
                    }
                });
    }
}
