package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: the scanner returns the text of the first frame that holds a QR code. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    private final CaptureActivity.FrameSource.Factory camera = CaptureActivity.frameSources;
    private CaptureActivity.FrameSource.Listener listener;

    @After
    public void restoreCamera() {
        CaptureActivity.frameSources = camera;
    }

    @Test
    public void returnsTheTextOfAQrFrame() throws Exception {
        String text = "WIFI:S:Casa;T:WPA;P:clave1234;;";
        int size = 240;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[y * size + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        CaptureActivity.frameSources = preview -> new CaptureActivity.FrameSource() {
            @Override
            public void start(Listener frames) {
                listener = frames;
            }

            @Override
            public void stop() {
            }
        };
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();

        listener.onFrame(new byte[size * size], size, size);
        assertFalse(scanner.isFinishing());

        listener.onFrame(frame, size, size);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(text, shadowOf(scanner).getResultIntent().getStringExtra(CaptureActivity.PUBLIC_STATIC_STRING_IDENTIFIER));
    }
}
