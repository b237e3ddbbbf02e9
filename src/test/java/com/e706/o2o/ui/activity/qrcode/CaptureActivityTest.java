/*
 * Feeds hand-built camera preview frames to the scanner screen's preview callback. A blank frame
 * must start nothing, while a frame with a rendered QR code must open EweimaActivity with the
 * code's text in its data extra and finish the scanner.
 */
package com.e706.o2o.ui.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.e706.o2o.ui.activity.user.myorder.EweimaActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void aFrameWithAQrCodeOpensItsTextAndOneWithoutOpensNothing() throws Exception {
        CaptureActivity activity = Robolectric.setupActivity(CaptureActivity.class);
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width, height = size.height;

        // NV21: the luminance plane, then the interleaved chroma at half resolution (grey).
        byte[] frame = new byte[width * height * 3 / 2];
        // Luminance all 0xFF gives a plain white picture; the first frame is passed as a clone so
        // the same bytes can be reused for the coded frame.
        Arrays.fill(frame, (byte) 0xFF);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        activity.onPreviewFrame(frame.clone(), camera);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        String text = "http://qrcode.example/user/1";
        // Encoding at height by height gives a square that fits inside the frame whenever width is
        // at least height.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < height; x++) {
                if (code.get(x, y)) {
                    // Dark modules set luminance 0 on row y, shifted right by (width - height) / 2
                    // to centre the square; a 640 by 480 preview, for example, gives an offset of
                    // 80.
                    frame[y * width + x + (width - height) / 2] = 0;
                }
            }
        }
        activity.onPreviewFrame(frame, camera);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EweimaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(text, opened.getStringExtra("data"));
        // On a successful decode the scanner starts the next screen and also finishes itself.
        assertTrue(activity.isFinishing());
    }
}
