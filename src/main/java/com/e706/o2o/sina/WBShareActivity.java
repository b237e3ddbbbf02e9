/*
 * Adds nothing of its own, so every behaviour comes from the inherited WBShareCallBackActivity.
 */
package com.e706.o2o.sina;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
