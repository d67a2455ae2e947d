/*
 * Parameterized over the rows of the tools menu. Each run opens a tools screen, clicks one row and
 * checks which activity starts, or, for the restart row, that a dialog with a cancel button is
 * showing. Clicks take effect only after the main looper runs for a second, and activities started
 * on resume are drained first, so the intent checked at the end comes from the click. Where a row
 * shows a confirmation dialog, its accept button is pressed before the check.
 */
package com.lordalin.es.miwifi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Each row of the tools menu opens its tool (diagnosis and restart ask first). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MyToolsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{2}")
    public static List<Object[]> tools() {
        // Columns: screen to open, row to click, expected result. Dialog.class marks the row that
        // must stop at a confirmation dialog, and the WiFi help row is only checked on
        // MyToolsBrazil.
        return Arrays.asList(new Object[][]{
                {MyTools.class, R.id.myToolsDiagnostic, FailureDiagnosis.class},
                {MyTools.class, R.id.myToolsWifipower, FailureDiagnosisWifiOnly.class},
                {MyTools.class, R.id.myToolsSpeedtest, SpeedTestWarning.class},
                {MyTools.class, R.id.myToolsPerformanceTest, WiFiPerformanceTips.class},
                {MyToolsBrazil.class, R.id.myToolsWifiHelp, WiFiHelp.class},
                {MyTools.class, R.id.myToolsRestartRouter, Dialog.class},
        });
    }

    private final Class<? extends Activity> screen;
    private final int row;
    private final Class<?> opens;

    public MyToolsTest(Class<? extends Activity> screen, int row, Class<?> opens) {
        this.screen = screen;
        this.row = row;
        this.opens = opens;
    }

    @Test
    public void rowOpensItsTool() {
        // A current profile is set before the screen is built.
        MyWifiApplication.changeCurrentProfile(new Profile("aa:bb:cc:dd:ee:ff", "Casa", "127.0.0.1", "clave1234",
                RouterManufacturer.HGU_MITRASTAR, "admin", 1L));
        Activity tools = Robolectric.buildActivity(screen).setup().get();
        // Data binding attaches the click listeners on the next frame (here and in the dialogs).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drop what onResume's WiFi check started.
        while (shadowOf(tools).getNextStartedActivity() != null) ;

        tools.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Restart row: the confirmation must be showing with a cancel button, and nothing more is
        // clicked.
        if (opens == Dialog.class) {
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.btnCancel));
            return;
        }
        // Rows that ask first leave a dialog showing, and accepting it starts the tool. For the
        // other rows the latest dialog is null or no longer showing, so this step is skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.btnAccept).performClick();
        }
        // If nothing was started, this throws a NullPointerException and the run fails.
        assertEquals(opens.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }
}
