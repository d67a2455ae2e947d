package com.lordalin.es.miwifi.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.activities.MyDevices;
import com.lordalin.es.miwifi.activities.MyTools;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.snlibnotifications.SNlibFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** A push reaches the open screen, through the push service the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsServiceTest {
    private Activity screen;

    @Before
    public void openScreen() {
        // One per process: one left by an earlier test class still holds that class's screens
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // The phone is on the profile's WiFi, so the tools screen stays open
        TestPhone.onWifi("Casa", "aa:bb:cc:dd:ee:ff", "127.0.26.1");
        MyWifiApplication.changeCurrentProfile(new Profile("aa:bb:cc:dd:ee:ff", "Casa", "127.0.26.1", "clave1234",
                RouterManufacturer.HGU_MITRASTAR, "admin", 1L));
        screen = Robolectric.buildActivity(MyTools.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void routePushShowsDialogAndOpensItsSection() {
        Dialog dialog = push("action", "route", "deeplink", "connecteddeviceslist", "title", "Mira quién se ha conectado");
        assertEquals("Mira quién se ha conectado", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyDevices.class.getName(), opened.getComponent().getClassName());
        assertEquals("OPEN_CONNECTED", opened.getStringExtra("MYDEVICES_EXTRA"));
    }

    @Test
    public void ratingPushShowsRatingDialogUntilTheAppIsRated() {
        push("action", "rating").findViewById(R.id.tv_market).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getData().toString().startsWith("market://details"));
        assertFalse(send("action", "rating").isShowing());
    }

    @Test
    public void pushForUnknownSectionOrForTheLibraryShowsNothing() {
        send("action", "route", "deeplink", "mapa");
        send("action", "rating", "snCampaignId", "7");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pushWithoutItsLinkShowsNothing() {
        send("action", "url", "title", "Novedades");
        assertNull(ShadowDialog.getLatestDialog());
    }

    private Dialog push(String... keysAndValues) {
        Dialog dialog = send(keysAndValues);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Hands a push with this data to the messaging service; returns the latest dialog. */
    private Dialog send(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.setupService(SNlibFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("push", data, null));
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
