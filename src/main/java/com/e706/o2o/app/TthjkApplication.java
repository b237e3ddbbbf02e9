/*
 * Publishes the application object as a process-wide singleton in onCreate and initialises
 * Universal Image Loader with its default settings. It then reinstalls a saved session id as a
 * cookie, so that HTTP requests that go through java.net's CookieHandler carry it after a restart.
 * It also keeps a list of registered activities so they can be finished together.
 */
package com.e706.o2o.app;

import android.app.Activity;
import android.app.Application;

import com.e706.o2o.data.cache.AppDataCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用入口: holds the screens that the app closes together and sets up image loading.
 */
public class TthjkApplication extends Application {
    /**
     * Null until onCreate runs, so AppDataCache and GlideCatchUtil, which read it, must not be
     * used before that.
     */
    private static TthjkApplication sInstance;

    /** -1 marks a state that BaseActivity.checkAppStatus answers by restarting the start page. */
    public int flag = -1;

    /** The main screens, closed together on exit. */
    private final List<Activity> mActivities = new ArrayList<Activity>();

    public static TthjkApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Must come after sInstance = this, because keepSession reads AppDataCache, which reaches
        // its preferences through getInstance().
        keepSession();
    }

    /** Hands the kept session to the HTTP client as the server's session cookie, as the login answer sets it. */
    private void keepSession() {
        String sessionId = AppDataCache.getInstance().getSessionId();
        // AppDataCache returns "" when no id was saved, and in that case no cookie is installed.
        if (sessionId.isEmpty()) {
            return;
        }
        // Creates an accept-all CookieManager only when no handler exists yet, so a handler that
        // is already installed is kept.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
        try {
            // put() takes the map as response headers from Config.HTTP_URL, so the cookie is
            // stored as if the server had sent it, and later requests to that host send it back.
            CookieHandler.getDefault().put(URI.create(Config.HTTP_URL), Collections.singletonMap("Set-Cookie",
                    Collections.singletonList("session_id=" + sessionId + "; Path=/")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /** Finishes the main screens that are still open. */
    public void exitMainActivity() {
        // Skips activities that are already finishing, so finish() is not called twice. The list
        // is cleared afterwards, so any activity that opens later has to register again through
        // addActivity.
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    /** Finishes every screen that was added. */
    public void exit() {
        exitMainActivity();
    }
}
