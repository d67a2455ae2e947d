/*
 * A parameterized test in which each row gives a screen, a view id and the activity a tap on that
 * view should start, or null for none. Each run builds the screen with Robolectric, clicks the
 * view so its layout-declared onClick handler runs, and reads the next started intent from the
 * activity's shadow. Every row must also leave the screen finishing.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lordalin.es.miwifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** Views wired with android:onClick in the layouts call their screen's handler: a tap opens the next screen or goes back. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutClickHandlersTest {

    /**
     * The "{0}" name pattern names each run after its screen class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> taps() {
        // Each array follows the constructor order: screen, view id, expected next screen. The
        // last row's back button is expected to start nothing.
        return Arrays.asList(
                new Object[]{PinkDiagnosticSplashScreen.class, R.id.btnOK, FailureDiagnosis.class},
                new Object[]{PairingRepeaterPinkSplashScreen.class, R.id.btnOK, PairingRepeater.class},
                new Object[]{PinkRouterUnsupportedSplashScreen.class, R.id.btnBasePortOnboarding, OnboardingBasePort.class},
                new Object[]{OnboardingBasePort.class, R.id.btnFinished, ConnectedMapMainLanding.class},
                new Object[]{GenerateQrScreen.class, R.id.backButton, null});
    }

    private final Class<? extends Activity> screen;
    private final int view;
    private final Class<?> next;

    public LayoutClickHandlersTest(Class<? extends Activity> screen, int view, Class<?> next) {
        this.screen = screen;
        this.view = view;
        this.next = next;
    }

    @Test
    public void tapLeavesTheScreen() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(view).performClick();
        // Returns null when no activity was started, which is what the null row checks.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            assertEquals(next.getName(), started.getComponent().getClassName());
        } else {
            assertEquals(null, started);
        }
        // Checked for every row, the back button included: a tap must always close the screen.
        assertTrue(activity.isFinishing());
    }
}
