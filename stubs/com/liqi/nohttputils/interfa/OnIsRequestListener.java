// Stand-in for NoHttpUtils' request listener, which no registry serves.
package com.liqi.nohttputils.interfa;

/**
 * A request's outcome, on the main thread.
 */
public interface OnIsRequestListener<T> {
    void onNext(T response);

    void onError(Throwable e);
}
