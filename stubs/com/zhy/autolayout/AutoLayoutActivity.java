// Stand-in for AutoLayout's activity, which no registry serves.
package com.zhy.autolayout;

import android.support.v4.app.FragmentActivity;

/**
 * A plain FragmentActivity here; views that need scaling call AutoUtils.autoSize.
 */
public class AutoLayoutActivity extends FragmentActivity {
}
