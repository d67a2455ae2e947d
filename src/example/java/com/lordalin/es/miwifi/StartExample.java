/*
 * Walks the app's own screen flow under Robolectric against a pair of local router stubs, with the
 * phone joined to the first stub's WiFi. Starting at SplashActivity, each screen runs the main
 * looper until it starts another activity or its wait ends, then prints its visible texts and a
 * picture; the activity it started becomes the next screen. The stubs close in a finally, even
 * when a screen throws.
 */
package com.lordalin.es.miwifi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordalin.es.miwifi.activities.PairingRouter;
import com.lordalin.es.miwifi.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import routerstub.DeviceState;
import routerstub.RouterStub;

/**
 * The start example (README: "Start the program"). It does the host's part and no more: it runs
 * the router stand-in (web firmware, on miwifi.router.ip: 127.0.0.1 by default, any loopback
 * address ending in .1), MyWifiApplication and the launcher under Robolectric, with the phone on a
 * WiFi whose gateway is the stand-in, follows the screens the program itself opens, and prints each
 * one with its visible texts; a PNG of each lands in target/. On the pairing screen it types the
 * stand-in's admin password and presses the button, as the user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private static final String PASSWORD = "Clave1234";

    @Test
    public void start() throws Exception {
        // Writing the value back makes the default visible to any later reader of
        // miwifi.router.ip.
        String routerIp = System.getProperty("miwifi.router.ip", "127.0.0.1");
        System.setProperty("miwifi.router.ip", routerIp);
        String prefix = routerIp.substring(0, routerIp.lastIndexOf('.') + 1);
        RouterStub[] standIn = RouterStub.startPair(routerIp, PASSWORD, false, prefix + "90", "Clave5678", false);
        System.out.println("Router stand-in (web firmware) on " + routerIp + ", admin password " + PASSWORD);
        try {
            // The first stub's wifi entry supplies the SSID and BSSID that the phone reports.
            DeviceState.Wifi wifi = standIn[0].state.wifi.get("wifi");
            TestPhone.onWifi(wifi.ssid, wifi.bssid, routerIp);
            TestPhone.bindsScanEngine();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
            // At most four screens; a screen that starts nothing ends the walk early.
            for (int step = 0; step < 4 && intent != null; step++) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                // Rounds of 100 ms: 50 gives a screen about 5 s to move on, and the pairing screen
                // gets about 30 s after its button press.
                int wait = 50;
                if (activity instanceof PairingRouter) {
                    ((EditText) activity.findViewById(R.id.editTextPairing)).setText(PASSWORD);
                    activity.findViewById(R.id.btnPairingDone).performClick();
                    wait = 300;
                }
                // peekNextStartedActivity leaves the intent in place for getNextStartedActivity
                // below; each round sleeps, then idles the main looper so posted work runs.
                for (int i = 0; i < wait && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                View root = activity.getWindow().getDecorView();
                System.out.println("== Screen " + (step + 1) + ": " + activity.getClass().getSimpleName());
                printTexts(root);
                writePng(root, activity.getClass().getSimpleName());
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            standIn[0].close();
            standIn[1].close();
        }
    }

    /**
     * Depth-first: an invisible or gone view is skipped with all its children, and any TextView
     * subclass with text prints indented.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Lays the window out at a fixed 1080 by 1920 and draws it into a bitmap. Any failure, a
     * missing target folder included, only prints a note so the walk goes on; a screen shown twice
     * overwrites its own file.
     */
    private static void writePng(View root, String name) {
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File file = new File("target/screen-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (picture: " + file + ")");
        } catch (Throwable e) {
            System.out.println("   (no picture: " + e + ")");
        }
    }
}
