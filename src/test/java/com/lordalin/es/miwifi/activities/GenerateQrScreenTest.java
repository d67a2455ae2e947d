/*
 * Builds GenerateQrScreen with SSID and PASSWORD extras, takes the bitmap shown in imQrCode, and
 * decodes it with ZXing to compare the text it holds. One test checks plain credentials in the
 * WIFI:S:…;T:WPA;P:…;; layout, and the other checks that separator characters inside the values
 * are escaped.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lordalin.es.miwifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing a network as a QR code: the code read back holds the credentials the screen was given. */
@RunWith(RobolectricTestRunner.class)
public class GenerateQrScreenTest {

    @Test
    public void qrHoldsTheGivenCredentials() throws Exception {
        assertEquals("WIFI:S:Casa;T:WPA;P:clave1234;;", qrOf("Casa", "clave1234"));
    }

    @Test
    public void specialCharactersAreEscapedInTheQr() throws Exception {
        // Each ; or : inside a value gets a backslash, so the password clave:12;34 reads back as
        // clave\:12\;34. The separators between fields stay bare.
        assertEquals("WIFI:S:Casa\\;Ana;T:WPA;P:clave\\:12\\;34;;", qrOf("Casa;Ana", "clave:12;34"));
    }

    /** The text read back from the QR code that the screen shows for these credentials. */
    private static String qrOf(String ssid, String password) throws Exception {
        // The screen is given its credentials under the extra keys "SSID" and "PASSWORD".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenerateQrScreen.class)
                .putExtra("SSID", ssid).putExtra("PASSWORD", password);
        GenerateQrScreen screen = Robolectric.buildActivity(GenerateQrScreen.class, intent).setup().get();

        // The cast assumes the ImageView holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap bmp = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imQrCode)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride of the width, which is the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // HybridBinarizer turns luminance into black and white. decode throws if it finds no QR
        // code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)))).getText();
    }
}
