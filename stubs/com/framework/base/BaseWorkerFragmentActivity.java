// Stand-in for the framework library's worker activity, which no registry serves.
package com.framework.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

/**
 * A FragmentActivity with a background thread: background messages run handleBackgroundMessage
 * on it, UI messages run handleUiMessage on the main thread.
 */
public abstract class BaseWorkerFragmentActivity extends FragmentActivity
        implements View.OnClickListener, MessageWorker.Target {
    private MessageWorker mWorker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWorker = new MessageWorker(getClass().getSimpleName(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWorker.quit();
    }

    public void sendEmptyBackgroundMessage(int what) {
        mWorker.mBackgroundHandler.sendEmptyMessage(what);
    }

    public void sendUiMessage(Message msg) {
        mWorker.mUiHandler.sendMessage(msg);
    }

    /** Runs on the background thread. */
    public void handleBackgroundMessage(Message msg) {
    }

    /** Runs on the main thread. */
    public void handleUiMessage(Message msg) {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void startAnimationActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void finishAnimationActivity() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** No tint library here: the status bar keeps the theme's colour. */
    public void setStatusBarTint(Activity activity) {
    }
}
