/*
 * Checks that the third entry of the WiFi help list shows wifi_help_tip_3, and that tapping it
 * opens WiFiTipScreen titled wifi_interference_tip3_title. The phone is placed on a WiFi and a
 * profile is set directly; no router is started.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WiFi help: a tip of the list opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class WiFiHelpTest {

    @Test
    public void tipOpensItsScreen() {
        TestPhone.onWifi("Casa", "aa:bb:cc:dd:ee:ff", "127.0.24.1");
        MyWifiApplication.changeCurrentProfile(new Profile("aa:bb:cc:dd:ee:ff", "Casa", "127.0.24.1", "clave1234",
                RouterManufacturer.HGU_MITRASTAR, "admin", 1L));
        Activity help = Robolectric.buildActivity(WiFiHelp.class).setup().get();
        // Idling lets the RecyclerView bind and lay out its rows, which getChildAt needs.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tips = help.findViewById(R.id.rv_wifi_tips);
        // Child index 2 is the third row; getChildAt reaches only rows that have been laid out.
        assertEquals(help.getString(R.string.wifi_help_tip_3),
                ((TextView) tips.getChildAt(2).findViewById(R.id.wifiContent)).getText().toString());

        // The click goes to the row's wifiTip view, not to the row itself.
        tips.getChildAt(2).findViewById(R.id.wifiTip).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(WiFiTipScreen.class.getName(), next.getComponent().getClassName());
        Activity tip = Robolectric.buildActivity(WiFiTipScreen.class, next).setup().get();
        assertEquals(help.getString(R.string.wifi_interference_tip3_title),
                ((TextView) tip.findViewById(R.id.tv_tip_title)).getText().toString());
    }
}
