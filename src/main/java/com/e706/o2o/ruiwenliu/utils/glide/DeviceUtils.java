/*
 * Converts dp to whole pixels for sizing images.
 */
package com.e706.o2o.ruiwenliu.utils.glide;

import android.content.Context;

/**
 * Screen measures for image targets.
 */
public class DeviceUtils {

    /**
     * dp to whole pixels at the screen's density.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which gives 5 instead of 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
