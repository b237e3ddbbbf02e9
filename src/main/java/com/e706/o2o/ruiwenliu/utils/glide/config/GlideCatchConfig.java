/*
 * Holds constants for an image cache size and directory name.
 */
package com.e706.o2o.ruiwenliu.utils.glide.config;

/**
 * 图片缓存配置
 */
public class GlideCatchConfig {

    public static final int GLIDE_CATCH_SIZE = 1310720000;
    public static final String GLIDE_CARCH_DIR = "image_catch";

}
