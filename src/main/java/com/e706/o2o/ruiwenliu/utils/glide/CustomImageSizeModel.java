package com.e706.o2o.ruiwenliu.utils.glide;

/**
 * Implementers return a load URL for the given width and height.
 */
public interface CustomImageSizeModel {

    /**
     * Change or adjust the image size and request the image.
     *
     * @param width  the requested image width.
     * @param height the requested image height.
     * @return the url to load the image from
     */
    public String requestCustomSizeUrl(int width, int height);
}
