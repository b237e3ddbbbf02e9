/*
 * Wraps one private SharedPreferences file, app_data_cache, as a lazily created singleton with
 * string accessors. Every call looks up the preferences through the running application, so
 * TthjkApplication.onCreate must have run first. Reads default to "", and writes go through
 * apply().
 */
package com.e706.o2o.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.e706.o2o.app.TthjkApplication;

/**
 * 本地缓存: the values the app keeps between starts. An unset value reads as "".
 */
public class AppDataCache {
    private static final String PREFS = "app_data_cache";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_USER_MOBILE = "user_mobile";
    private static final String KEY_USER_PWD = "user_pwd";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_USER_ID = "user_id";

    private static AppDataCache sAppDataCache;

    /**
     * Synchronized so that two threads can't create separate instances. The object holds no state
     * of its own, since every value lives in the preferences.
     */
    public static synchronized AppDataCache getInstance() {
        if (sAppDataCache == null) {
            sAppDataCache = new AppDataCache();
        }
        return sAppDataCache;
    }

    /** The preferences of the running application. */
    private SharedPreferences sp() {
        return TthjkApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return sp().getString(key, "");
    }

    private void set(String key, String value) {
        // apply() updates the in-memory copy at once, so a get right after a set already sees the
        // new value, while the disk write happens later.
        sp().edit().putString(key, value).apply();
    }

    public String getSessionId() {
        return get(KEY_SESSION_ID);
    }

    public void setSessionId(String sessionId) {
        set(KEY_SESSION_ID, sessionId);
    }

    public String getUserMobile() {
        return get(KEY_USER_MOBILE);
    }

    public void setUserMobile(String mobile) {
        set(KEY_USER_MOBILE, mobile);
    }

    public String getUserPwd() {
        return get(KEY_USER_PWD);
    }

    public void setUserPwd(String pwd) {
        set(KEY_USER_PWD, pwd);
    }

    public String getLocation() {
        return get(KEY_LOCATION);
    }

    public void setLocation(String location) {
        set(KEY_LOCATION, location);
    }

    public String getUserId() {
        return get(KEY_USER_ID);
    }
}
