// Part of the framework library's stand-in: the message thread of its worker activity and fragment.
package com.framework.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * A background HandlerThread and a main-thread Handler, each passing its messages to the target.
 */
class MessageWorker {

    interface Target {
        void handleBackgroundMessage(Message msg);

        void handleUiMessage(Message msg);
    }

    private final HandlerThread mThread;
    final Handler mBackgroundHandler;
    final Handler mUiHandler;

    MessageWorker(String name, final Target target) {
        mThread = new HandlerThread(name);
        mThread.start();
        mBackgroundHandler = new Handler(mThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                target.handleBackgroundMessage(msg);
            }
        };
        mUiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                target.handleUiMessage(msg);
            }
        };
    }

    void quit() {
        mThread.quit();
    }
}
