/*
 * Shows a QR code that lets another phone join a Wi-Fi network. onCreate reads the SSID and
 * password extras and passes them to formatWiFiInformation. That method escapes both values with
 * escapeWifiValue, builds the Wi-Fi payload, encodes it into a square matrix and paints it pixel
 * by pixel into the image view. The analytics screen name starts as a fixed value and is replaced
 * by the CALLER_ACTIVITY extra when one is given.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;

import customViews.TextViewMovistarRegular;

public class GenerateQrScreen extends BaseActivity {

    private ImageView imQrCode;
    private String screenName = "ShareWiFiPwdQr";

    /**
     * Configure view
     *
     * @param savedInstanceState saved state of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_qr_screen);
        imQrCode = findViewById(R.id.imQrCode);

        Intent intent = getIntent();
        // The caller's name replaces the default, so the screen view sent below and the back click
        // in goBack are both reported under the caller's screen.
        if (intent.hasExtra("CALLER_ACTIVITY")) {
            screenName = intent.getStringExtra("CALLER_ACTIVITY");
        }

        AnalyticsManager.sendScreenViewEvent(screenName, getClass().getSimpleName());

        if (Flavor.isBrasil()) {
            ImageView backButton = findViewById(R.id.backButton);
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_back_purple));
            TextViewMovistarRegular toolbarTitle = findViewById(R.id.toolbar_title);
            toolbarTitle.setTextColor(getResources().getColor(R.color.black));
        }

        // The QR code is drawn only when both extras are present; otherwise the image view stays
        // empty.
        if (intent.hasExtra("SSID") && intent.hasExtra("PASSWORD")) {
            formatWiFiInformation(intent.getStringExtra("SSID"),intent.getStringExtra("PASSWORD"));
        }


    }

    /**
     * Prefixes every backslash, semicolon, comma, colon or double quote with a backslash, so a
     * value cannot end a payload field early; for example a;b becomes a\;b. A null value is
     * returned as null, which the string concatenation then writes as the text "null".
     */
    private static String escapeWifiValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private void formatWiFiInformation(String ssid, String password){
        // Wi-Fi network QR payload holding the SSID, the WPA security type and the password. The
        // values have their special characters backslash-escaped.
        String input = "WIFI:S:"+escapeWifiValue(ssid)+";T:WPA;P:"+escapeWifiValue(password)+";;";
        try {
            QRCodeWriter barcodeWriter = new QRCodeWriter();
            BitMatrix matrix = barcodeWriter.encode(input, BarcodeFormat.QR_CODE, 800, 800);

            // The size is read back from the matrix rather than assumed to be the 800 requested.
            int height = matrix.getHeight();
            int width = matrix.getWidth();
            // RGB_565 is enough because only black and white are written; a set matrix cell
            // becomes a black pixel.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            imQrCode.setImageBitmap(bmp);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the back click event and goes back.
     *
     * @param view clicked view (back button)
     */
    public void goBack(View view) {
        AnalyticsManager.sendSimpleClickEvent(screenName, "Back");
        onBackPressed();
    }

    /**
     * Calls BaseActivity's onBackPressed method
     *
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
