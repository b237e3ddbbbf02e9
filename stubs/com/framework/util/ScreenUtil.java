// Stand-in for the framework library's screen helpers, which no registry serves.
package com.framework.util;

import android.content.res.Resources;

public class ScreenUtil {

    /** dip to pixels at the screen's density, rounded. */
    public static int dip2px(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
