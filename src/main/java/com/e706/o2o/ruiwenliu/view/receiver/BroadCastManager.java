/*
 * Gives one shared instance whose two methods forward to the context passed in; it holds no other
 * state.
 */
package com.e706.o2o.ruiwenliu.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Broadcasts between the app's screens. Receivers are registered on the given context, which
 * unregisters them itself.
 */
public class BroadCastManager {

    private static BroadCastManager sInstance;

    /**
     * Synchronized so that two first callers cannot each build an instance.
     */
    public static synchronized BroadCastManager getInstance() {
        if (sInstance == null) {
            sInstance = new BroadCastManager();
        }
        return sInstance;
    }

    public void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    public void sendBroadCast(Context context, Intent intent) {
        // A global broadcast, delivered to every registered receiver whose filter matches.
        context.sendBroadcast(intent);
    }
}
