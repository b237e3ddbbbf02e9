/*
 * Singleton that adds interface=1 and the current session id to a request in three forms: a query
 * string, a parameter map, or a page URL built from a Uri.Builder. The id is read from
 * AppDataCache on every call, so each result reflects the latest login.
 */
package com.e706.o2o.ruiwenliu.model;

import android.net.Uri;

import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;

import java.util.HashMap;

/**
 * The fixed parameters that the server's pages and cart requests take: interface=1 and the
 * session id.
 */
public class request_model_code {
    private static request_model_code instance;

    public static synchronized request_model_code getInstance() {
        if (instance == null) {
            instance = new request_model_code();
        }
        return instance;
    }

    /**
     * The fixed parameters as a query string.
     */
    public String getfixedParameter() {
        return "interface=1&session_id=" + AppDataCache.getInstance().getSessionId();
    }

    /**
     * A new parameter map for one request.
     */
    public HashMap<String, Object> getRequsetParms() {
        return new HashMap<>();
    }

    /**
     * The request's parameters with the fixed ones added, ready for addParameter.
     */
    public HashMap<String, Object> getRequsetEnciphermentParms(HashMap<String, Object> parms) {
        // Changes and returns the caller's own map rather than a copy, so any existing interface
        // or session_id entries are overwritten.
        parms.put("interface", "1");
        parms.put("session_id", AppDataCache.getInstance().getSessionId());
        return parms;
    }

    /**
     * The page's full URL with the fixed parameters; a relative path goes on Config.HTTP_URL.
     */
    public String getGetRequestParameter(Uri.Builder builder) {
        String url = builder.appendQueryParameter("interface", "1")
                .appendQueryParameter("session_id", AppDataCache.getInstance().getSessionId())
                .build().toString();
        // A URL that doesn't start with http counts as relative: one leading slash is dropped
        // before the join, so "/mobile/x?interface=1..." becomes HTTP_URL +
        // "mobile/x?interface=1...".
        return url.startsWith("http") ? url : Config.HTTP_URL + url.replaceFirst("^/", "");
    }
}
