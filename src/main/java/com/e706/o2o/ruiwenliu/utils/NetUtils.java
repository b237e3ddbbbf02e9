/*
 * Static helpers that read the active network from ConnectivityManager. Every check treats a
 * missing manager or a missing active network as not connected.
 */
package com.e706.o2o.ruiwenliu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the active network connection.
 */
public class NetUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        // Needs both the wifi type and the connected state, so a wifi network that is still
        // connecting gives false.
        return getConnectedType(context) == ConnectivityManager.TYPE_WIFI && isNetworkConnected(context);
    }

    public static boolean isMobileConnected(Context context) {
        return getConnectedType(context) == ConnectivityManager.TYPE_MOBILE && isNetworkConnected(context);
    }

    /**
     * ConnectivityManager.TYPE_* of the active network, or -1 without one.
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = activeInfo(context);
        // -1 matches none of the TYPE_* constants, so without a network isWifiConnected and
        // isMobileConnected both return false.
        return info == null ? -1 : info.getType();
    }
}
