// Stand-in for the share service's Weibo callback screen, which no registry serves.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * No Weibo client calls back here, so the screen closes at once.
 */
public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
