// Stand-in for the share service's entry point, which no registry serves.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * No platform client exists here, so no platform screen returns a result to hand on.
 */
public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
