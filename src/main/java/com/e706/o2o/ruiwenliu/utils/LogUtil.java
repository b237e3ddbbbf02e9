/*
 * Thin wrapper over android.util.Log.d, so every debug message goes through one place.
 */
package com.e706.o2o.ruiwenliu.utils;

import android.util.Log;

/**
 * Debug log.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
