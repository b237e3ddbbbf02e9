// Stand-in for NoHttpUtils' request builder, which no registry serves.
package com.liqi.nohttputils;

import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;
import com.liqi.nohttputils.interfa.OnIsRequestListener;
import com.yanzhenjie.nohttp.rest.CacheMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request and sends it through AsyncHttpTask (worker thread, result on the main thread).
 * A successful body is kept in memory under the request's cache key; the cache is only touched on
 * the main thread.
 */
public class RxNoHttpUtils {
    /**
     * NoHttp keeps its cache in a database that outlives the process, but this map is lost when
     * the process ends.
     */
    private static final Map<String, String> sCache = new HashMap<String, String>();

    public static Request rxNohttpRequest() {
        return new Request();
    }

    public static class Request {
        private boolean mPost;
        private String mUrl;
        private Map<String, ?> mParams;
        private String mCacheKey;
        private CacheMode mCacheMode;
        private Class<?> mClass;
        private OnIsRequestListener mListener;

        public Request get() {
            mPost = false;
            return this;
        }

        public Request post() {
            mPost = true;
            return this;
        }

        public Request url(String url) {
            mUrl = url;
            return this;
        }

        public Request addParameter(Map<String, ?> params) {
            mParams = params;
            return this;
        }

        /** Requests are not queued here. */
        public Request setQueue(boolean queue) {
            return this;
        }

        public Request setCacheKey(String cacheKey) {
            mCacheKey = cacheKey;
            return this;
        }

        public Request setCacheMode(CacheMode cacheMode) {
            mCacheMode = cacheMode;
            return this;
        }

        /** The callers all ask for String, the raw body. */
        public <T> Request builder(Class<T> cla, OnIsRequestListener<T> listener) {
            mClass = cla;
            mListener = listener;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void requestRxNoHttp() {
            HttpHandler<String> handler = new HttpHandler<String>("", String.class) {
                @Override
                public void onFinish(String data, HttpError error) {
                    // Every successful body is stored whatever the cache mode. NoHttp's DEFAULT
                    // mode would follow the HTTP cache headers instead.
                    if (data != null && mCacheKey != null) {
                        sCache.put(mCacheKey, data);
                    } else if (data == null && mCacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
                        data = sCache.get(mCacheKey);
                    }
                    if (data != null) {
                        mListener.onNext(mClass.cast(data));
                    } else {
                        mListener.onError(error);
                    }
                }
            };
            if (mPost) {
                AsyncHttpTask.post(mUrl, mParams, handler, false, false, false);
            } else {
                AsyncHttpTask.get(mUrl, mParams, handler, false, false, false);
            }
        }
    }
}
