// Stand-in for the framework library's HTTP client, which no registry serves.
package com.framework.network;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a request on a worker thread with HttpURLConnection and hands the body to the handler on
 * the main thread. A non-2xx answer or an IO failure gives a null body and an HttpError. Cookies
 * (the server's session) are kept by the default CookieHandler, installed on first use. The three
 * flags of the library's calls have no meaning here. As in a process that has ended, an answer
 * that comes after its application has gone (a finished test) is dropped.
 */
public class AsyncHttpTask {

    /** GET with the params in the query string. */
    public static <T> void get(String url, Map<String, ?> params, HttpHandler<T> handler,
                               boolean flag1, boolean flag2, boolean flag3) {
        send("GET", url, params, handler);
    }

    /** POST with the params form-urlencoded in UTF-8. */
    public static <T> void post(String url, Map<String, ?> params, HttpHandler<T> handler,
                                boolean flag1, boolean flag2, boolean flag3) {
        send("POST", url, params, handler);
    }

    private static void send(final String method, final String url, Map<String, ?> params,
                             final HttpHandler<?> handler) {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
        final String query = encode(params);
        final Application application = ActivityThread.currentApplication();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                HttpError error = null;
                try {
                    boolean isGet = method.equals("GET");
                    String target = isGet && query.length() > 0
                            ? url + (url.contains("?") ? "&" : "?") + query : url;
                    HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                    connection.setRequestMethod(method);
                    if (!isGet) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type",
                                "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(query.getBytes("UTF-8"));
                        out.close();
                    }
                    int code = connection.getResponseCode();
                    if (code / 100 == 2) {
                        body = read(connection.getInputStream());
                    } else {
                        error = new HttpError(code, connection.getResponseMessage());
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    error = new HttpError(-1, e.toString());
                }
                final String finalBody = body;
                final HttpError finalError = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (ActivityThread.currentApplication() == application) {
                            handler.finish(finalBody, finalError);
                        }
                    }
                });
            }
        }).start();
    }

    private static String encode(Map<String, ?> params) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    if (query.length() > 0) {
                        query.append('&');
                    }
                    query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return query.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
