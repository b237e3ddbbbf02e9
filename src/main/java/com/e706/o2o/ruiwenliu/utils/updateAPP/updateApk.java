/*
 * Constructing it starts the whole update. The target file is named after the URL's last path
 * segment and placed in the app's cache directory, and a worker thread streams the download into
 * it. Every step is posted to a main-thread Handler, which drives the progress dialog through
 * onStarted, onProgressChanged, and then either onFinished or onFailure. When the download
 * finishes, the file is offered to the package installer through a FileProvider URI.
 */
package com.e706.o2o.ruiwenliu.utils.updateAPP;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.format.Formatter;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new app package from the given URL on a worker thread, follows it through
 * UpdateDownloadListener's steps on the main thread in a progress dialog, and hands the file to
 * the package installer.
 */
public class updateApk implements UpdateDownloadListener {
    private final Activity activity;
    private final ProgressDialog progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public updateApk(final String url, Activity activity) {
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the dialog stays open until the download finishes or fails.
        progressDialog.setCancelable(false);
        // The same URL always maps to the same cache file, and a new download overwrites it.
        final File file = new File(activity.getCacheDir(), Uri.parse(url).getLastPathSegment());
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, file);
            }
        }).start();
    }

    private void download(String url, File file) {
        // Posted rather than called directly, because this runs on the worker thread and the
        // dialog may only be touched on the main thread. Posts run in order, so onStarted always
        // comes before any progress.
        handler.post(this::onStarted);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength returns -1 when the server sends no length, and the rate below then
            // stays 0.
            final long length = connection.getContentLength();
            final String strFileSize = Formatter.formatFileSize(activity, length);
            long done = 0;
            // try-with-resources closes both streams even when a read or a write throws, before
            // onFailure is posted.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Percent done from the bytes read so far: 4096 of 16384 gives 4096*100/16384
                    // = 25. done is a long, so the product doesn't overflow on large files.
                    final int rate = length > 0 ? (int) (done * 100 / length) : 0;
                    handler.post(() -> onProgressChanged(rate, strFileSize));
                }
            }
            final float completeSize = done;
            // Posted only after both streams are closed, so the installer is handed a complete
            // file.
            handler.post(() -> onFinished(completeSize, file.getPath()));
        } catch (IOException e) {
            handler.post(this::onFailure);
        }
    }

    @Override
    public void onStarted() {
        progressDialog.show();
    }

    @Override
    public void onProgressChanged(int rate, String strFileSize) {
        progressDialog.setProgress(rate);
        progressDialog.setMessage(strFileSize);
    }

    @Override
    public void onFinished(float completeSize, String strFilePath) {
        progressDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws unless a FileProvider is declared with the authority packageName +
        // ".fileprovider" and a path that covers the cache directory.
        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(strFilePath)), "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts the
        // installer in its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure() {
        progressDialog.dismiss();
        Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
    }
}
