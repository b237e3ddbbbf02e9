// Stand-in for AutoLayout's size helper, which no registry serves.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {
    /** The screen width, in pixels, that the layouts are designed for. */
    private static final int DESIGN_WIDTH = 720;

    /** Scales the view's layout-param pixel width and height from the design width to the screen's. */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        float scale = view.getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
        // AutoLayout also scales margins, padding and text size, but this stub scales only width
        // and height.
        if (params.width > 0) {
            params.width = Math.round(params.width * scale);
        }
        if (params.height > 0) {
            params.height = Math.round(params.height * scale);
        }
        view.setLayoutParams(params);
    }
}
