// Stand-in for the framework library's worker fragment, which no registry serves.
package com.framework.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * A support Fragment with a background thread: background messages run handleBackgroundMessage
 * on it, UI messages run handleUiMessage on the main thread.
 */
public class BaseWorkerFragment extends Fragment implements MessageWorker.Target {
    /** Filled by the subclasses. */
    protected ProgressDialog mLoadingDialog;
    private MessageWorker mWorker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWorker = new MessageWorker(getClass().getSimpleName(), this);
    }

    @Override
    public void onDestroy() {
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
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }
}
