// Stand-in for the framework library's request error, which no registry serves.
package com.framework.network;

/**
 * A failed request: the HTTP status code (-1 when no answer came) and its message.
 */
public class HttpError extends Exception {
    public final int code;

    public HttpError(int code, String message) {
        super(message);
        this.code = code;
    }
}
