/*
 * For each flavour parameter, sets the flavour system property, puts the phone on a WiFi with a
 * matching current profile, opens AboutMyApp, taps the repeater tutorial entry and checks which
 * tutorial activity it starts. It then builds that activity from the started intent, taps through
 * its steps until the confirm button hides, taps finish, and checks that the hub activity starts
 * and the coming-from-tutorial preference is set. The property is cleared after each run so later
 * tests see the default flavour.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.TestPhone;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** The repeater tutorial of each flavour that offers it in About, walked through to its end, leads to the hub. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BasePortTutorialTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> tutorials() {
        // Each row pairs a flavour with the tutorial activity its About screen must start.
        return Arrays.asList(
                new Object[]{"ARGENTINA", NewBasePortOnboarding.class},
                new Object[]{"BRASIL", OnboardingBasePort.class},
                new Object[]{"COLOMBIA", BasePortOnboarding.class});
    }

    private final String flavor;
    private final Class<? extends Activity> tutorial;

    public BasePortTutorialTest(String flavor, Class<? extends Activity> tutorial) {
        this.flavor = flavor;
        this.tutorial = tutorial;
    }

    @After
    public void defaultFlavor() {
        System.clearProperty("miwifi.flavor");
    }

    private static void tap(Activity screen, int id) {
        // performClick returns true only when a click listener ran, so a tap on a view with no
        // handler fails here.
        assertTrue(screen.findViewById(id).performClick());
    }

    @Test
    public void tutorialLeadsToTheHub() {
        System.setProperty("miwifi.flavor", flavor);
        TestPhone.onWifi("Casa", "aa:bb:cc:dd:ee:ff", "127.0.0.1");
        // The profile's BSSID, SSID and gateway match the WiFi set just above.
        MyWifiApplication.changeCurrentProfile(new Profile("aa:bb:cc:dd:ee:ff", "Casa", "127.0.0.1", "clave1234",
                RouterManufacturer.HGU_MITRASTAR, "admin", 1L));

        Activity start = Robolectric.buildActivity(AboutMyApp.class).setup().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.rlBPTutorial).getVisibility());
        tap(start, R.id.rlBPTutorial);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(tutorial.getName(), next.getComponent().getClassName());

        // Building from the started intent passes its extras to the tutorial.
        Activity steps = Robolectric.buildActivity(tutorial, next).setup().get();
        tap(steps, R.id.btnTutorialGetStarted);
        // Only some tutorials have a repeater choice step; where the view is absent, the tap is
        // skipped.
        if (steps.findViewById(R.id.btnRepeater) != null) {
            tap(steps, R.id.btnRepeater);
        }
        // At most 12 taps, so a confirm button that never hides ends the loop, and the assertion
        // below reports it.
        for (int i = 0; i < 12 && steps.findViewById(R.id.btnConfirmed).getVisibility() == View.VISIBLE; i++) {
            tap(steps, R.id.btnConfirmed);
        }
        assertEquals("the last step", View.GONE, steps.findViewById(R.id.btnConfirmed).getVisibility());
        tap(steps, R.id.btnFinished);
        assertEquals(ConnectedMapMainLanding.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
        // The preference must record that the hub was reached from the tutorial.
        assertTrue(PreferencesStorage.getComingFromBpTutorial());
    }
}
