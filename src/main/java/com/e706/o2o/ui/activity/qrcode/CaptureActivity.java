/*
 * Opens the camera when the preview surface exists and streams frames back to this activity. It
 * tries to read a QR code from each frame until one succeeds. The camera is held only between
 * surfaceCreated and surfaceDestroyed. A decode hit stops further frames, starts the result screen
 * and finishes, and the surface teardown then releases the camera.
 */
package com.e706.o2o.ui.activity.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.e706.o2o.R;
import com.e706.o2o.ui.activity.user.myorder.EweimaActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫码: shows the camera preview and reads each preview frame with zxing; the text of the first
 * QR code found opens EweimaActivity (extra "data") in place of this screen.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The whole setup is one try, so a failure at any step closes the screen.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // No camera, or it is in use or not permitted.
            Toast.makeText(this, R.string.capture_no_camera, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // Frames stop reaching onPreviewFrame before the preview stops and the camera is
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** A preview frame, in the camera's default NV21 format. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            // Cleared first so that later frames cannot start a second result screen.
            camera.setPreviewCallback(null);
            Intent intent = new Intent(this, EweimaActivity.class);
            intent.putExtra("data", text);
            startActivity(intent);
            finish();
        }
    }

    /** The text of the QR code in the frame's luminance (Y) plane, or null when there is none. */
    private static String decode(byte[] data, int width, int height) {
        // Only the first width*height bytes are read. A 640x480 NV21 frame is 460800 bytes, of
        // which the first 307200 are the Y plane. The crop covers the whole frame and is not
        // mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
