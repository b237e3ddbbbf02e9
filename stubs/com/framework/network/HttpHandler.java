// Stand-in for the framework library's response handler, which no registry serves.
package com.framework.network;

/**
 * Receives a request's outcome on the main thread. The callers all ask for String, the raw body.
 */
public abstract class HttpHandler<T> {
    private final Class<T> mClass;

    public HttpHandler(String tag, Class<T> cla) {
        mClass = cla;
    }

    /** data is null when error is set. */
    public abstract void onFinish(T data, HttpError error);

    void finish(String body, HttpError error) {
        onFinish(mClass.cast(body), error);
    }
}
