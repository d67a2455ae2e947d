/*
 * Warning screen shown before a speed test, listing numbered tips. onCreate adjusts the tip blocks
 * and separators per flavor. It logs a screen view that depends on the current profile's
 * isModeWithoutHgu, and only when that is false does it try renumbering the tips. Starting the
 * test stores the current time as the profile's speed-test diagnosis date and opens the speed-test
 * web view. Back just finishes the screen.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.RouterDates;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

import org.joda.time.DateTime;

public class SpeedTestWarning extends WifiRequiredAppCompatActivity {
    private TextView block1Text;
    private TextView block2Text;
    private TextView block3text;
    private TextView block4Text;
    private TextView block5Text;
    private TextView block6Text;
    private RelativeLayout tipBlock1;
    private RelativeLayout tipBlock3;
    private RelativeLayout tipBlock4;
    private RelativeLayout tipBlock5;
    private RelativeLayout tipBlock6;
    private View tip2separator;
    private View tip3separator;
    private View tip4separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test_warning);

        block1Text = (TextView) findViewById(R.id.circleTip01);
        block2Text = (TextView) findViewById(R.id.circleTip02);
        block3text = (TextView) findViewById(R.id.circleTip03);
        tipBlock1 = (RelativeLayout) findViewById(R.id.tipBlock01);
        tipBlock4 = (RelativeLayout) findViewById(R.id.tipBlock04);
        tipBlock5 = (RelativeLayout) findViewById(R.id.tipBlock05);
        tipBlock6 = (RelativeLayout) findViewById(R.id.tipBlock06);
        tip3separator = findViewById(R.id.tip3separator);
        tip4separator = findViewById(R.id.tip4separator);

        // Tip block 4 is shown only outside Brasil, which is why changeWarningMessages relabels
        // tip 4 only in its non-Brasil branch.
        if (!Flavor.isBrasil()) {
            tipBlock4.setVisibility(View.VISIBLE);
            tip3separator.setVisibility(View.VISIBLE);
            tip4separator.setVisibility(View.GONE);
        }

        // This requires a non-null current profile; its mode picks both the analytics screen name
        // and whether tips are renumbered.
        if (MyWifiApplication.getCurrentProfile().isModeWithoutHgu()) {
            AnalyticsManager.sendScreenViewEvent("SW4USpeedtestWarning", this.getClass().getSimpleName());
        } else {
            AnalyticsManager.sendScreenViewEvent("SpeedtestWarning", this.getClass().getSimpleName());
            changeWarningMessages();
        }
    }

    /**
     * Start the speedTest and store the start date
     *
     * @param view
     */
    public void startSpeedTest(View view) {
        if (MyWifiApplication.getCurrentProfile().isModeWithoutHgu()) {
            AnalyticsManager.sendSimpleClickEvent("SW4USpeedtestWarning", "SW4UStartSpeedtest");
        } else {
            AnalyticsManager.sendSimpleClickEvent("SpeedtestWarning", "StartSpeedtest");
        }
        // The time is stored in epoch milliseconds under the SPEED_TEST: prefix before the web
        // view opens, so it marks when the test was started.
        RouterDates.persistDiagnosisDateForCurrentProfile("SPEED_TEST:", new DateTime().getMillis());

        // This screen is not finished, so leaving the web view returns here.
        startActivity(new Intent(this, SpeedTestWebView.class));
    }

    /**
     * Change the texts and hide or show a microTip box depending on the WiFi ssid
     */
    private void changeWarningMessages() {
        //If we are on the WiFi 5ghz, or it is Chile:
        if (NetworkServicesAccess.getCurrentWifiInformation().getConnectionInfo().getSSID().replace("\"", "").equals(MyWifiApplication.getCurrentProfile().getWifi5G().getWifiSsid())
                || Flavor.isChile()) {

            // Reached when the connected SSID, stripped of the quotes Android adds to it, equals
            // the profile's 5 GHz SSID, or always in Chile. Brasil hides tip 1 and its separator
            // and relabels tips 2 and 3 as one and two.
            if (Flavor.isBrasil()){
                tip3separator = findViewById(R.id.tip3separator);
                tip3separator.setVisibility(View.GONE);
                //block 1 deactivated
                tipBlock1.setVisibility(View.GONE);
                //change texts:
                block2Text.setText(R.string.number_one);
                block3text.setText(R.string.number_two);
            } else {
                // Example: outside Brasil on the 5 GHz network, tip 1 disappears and tips 2, 3 and
                // 4 read one, two and three.
                block4Text = (TextView) findViewById(R.id.circleTip04);
                tipBlock1.setVisibility(View.GONE);
                //change texts:
                block2Text.setText(R.string.number_one);
                block3text.setText(R.string.number_two);
                block4Text.setText(R.string.number_three);
            }
        }
    }

    /**
     * Exit the current screen
     *
     * @param view
     */
    public void goBack(View view) {
        // Only profiles with isModeWithoutHgu true log a back click; the other mode leaves without
        // an event.
        if (MyWifiApplication.getCurrentProfile().isModeWithoutHgu()) {
            AnalyticsManager.sendSimpleClickEvent("SW4USpeedtestWarning", "Back");
        }
        this.onBackPressed();
    }

    /**
     * Back finishes directly, and goBack routes through here, so both exits close the screen the
     * same way.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
