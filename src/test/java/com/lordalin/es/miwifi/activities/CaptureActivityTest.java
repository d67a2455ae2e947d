/*
 * Tests the QR scanner by putting a fake in CaptureActivity's static frame-source factory that
 * keeps the frame listener, then pushing frames into that listener by hand. A blank frame must
 * leave the scanner running, while a frame drawn from a real QR sets RESULT_OK with the decoded
 * text. The second test hands a scan result straight to PairingRouterWifi and checks the password
 * in the WiFi suggestion it makes. The factory is static and shared, so it is put back after every
 * test.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The scanner returns the text of the first frame that holds a QR code. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    /**
     * The factory in place when the test object is built. restoreCamera puts it back, because a
     * fake left in the static field would reach later tests.
     */
    private final CaptureActivity.FrameSource.Factory camera = CaptureActivity.frameSources;
    /**
     * Set by the fake source's start when the activity starts it, and null before that. Frames can
     * only be sent after the activity is set up.
     */
    private CaptureActivity.FrameSource.Listener listener;

    @After
    public void restoreCamera() {
        CaptureActivity.frameSources = camera;
    }

    @Test
    public void returnsTheTextOfAQrFrame() throws Exception {
        String text = "WIFI:S:Casa;T:WPA;P:clave1234;;";
        int size = 240;
        // Each bit of the 240x240 matrix is true where a QR module is dark.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // One luminance byte per pixel, row by row: pixel (x=3, y=2) sits at index 2*240+3 = 483.
        byte[] frame = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // A dark module becomes 0 (black) and a light one becomes 255 (white), so the
                // frame is a plain black-on-white QR.
                frame[y * size + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Swapped in before the activity is built so the listener it starts reaches this test.
        // stop does nothing because the fake has no camera to release.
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

        // An all-zero frame is uniformly black and holds no QR, so the scanner must keep scanning
        // and not finish.
        listener.onFrame(new byte[size * size], size, size);
        assertFalse(scanner.isFinishing());

        // The QR frame must end the scan with RESULT_OK and the decoded text under
        // PUBLIC_STATIC_STRING_IDENTIFIER.
        listener.onFrame(frame, size, size);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(text, shadowOf(scanner).getResultIntent().getStringExtra(CaptureActivity.PUBLIC_STATIC_STRING_IDENTIFIER));
    }

    /** A scanned QR whose password holds an escaped colon and semicolon joins the WiFi with the whole password. */
    @Test
    public void qrPasswordWithAColonIsKeptWhole() throws Exception {
        // The phone is on "Casa" at this BSSID, and the scan result uses the same SSID and BSSID
        // with WPA2-PSK, so the pairing screen has a network to list.
        TestPhone.onWifi("Casa", "aa:bb:cc:dd:ee:01", "127.0.31.1");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        ScanResult seen = new ScanResult();
        seen.SSID = "Casa";
        seen.BSSID = "aa:bb:cc:dd:ee:01";
        seen.capabilities = "[WPA2-PSK-CCMP]";
        shadowOf(wifi).setScanResults(Collections.singletonList(seen));
        PairingRouterWifi pairing = Robolectric.buildActivity(PairingRouterWifi.class).setup().get();
        RecyclerView list = pairing.findViewById(R.id.pairingRecycler);
        // The list fills asynchronously. The loop polls up to 100 times at 100 ms (10 s at most),
        // idling the main looper between polls.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Delivered as CaptureActivity would return it. The QR text is cla\:ve\;1234, where each
        // backslash escapes the colon or semicolon after it. A split on bare semicolons would cut
        // the password after cla\:ve\.
        pairing.onActivityResult(0, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.PUBLIC_STATIC_STRING_IDENTIFIER, "WIFI:S:Casa;T:WPA;P:cla\\:ve\\;1234;;"));
        List<WifiNetworkSuggestion> joined = wifi.getNetworkSuggestions();
        // The suggestion is added in the background, so the list is re-read on each of up to 100
        // polls. If it is still empty, get(0) throws and the test fails.
        for (int i = 0; i < 100 && joined.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            joined = wifi.getNetworkSuggestions();
        }
        assertEquals("cla:ve;1234", joined.get(0).getPassphrase());
    }
}
