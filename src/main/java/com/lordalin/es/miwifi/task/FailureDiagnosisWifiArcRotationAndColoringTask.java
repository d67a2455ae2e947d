/*
 * Animates a Wi-Fi quality arc. The background thread counts from 1 up to one less than the target
 * angle, publishing each step every 25 ms. On the UI thread, each step rotates the view and,
 * except in the Brasil flavor, retints its background along a hue ramp. When the count ends, the
 * final target angle is bucketed into a poor, average, good or excellent label. That label is
 * shown in the TextView, sent as a multi-click analytics event and stored as the "estadoWifi"
 * property.
 */
package com.lordalin.es.miwifi.task;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;

public class FailureDiagnosisWifiArcRotationAndColoringTask extends AsyncTask<Void, Integer, Void> {
    Drawable originalDrawable;
    Drawable wrappedDrawable;
    int rotation;
    View viewToModify;
    TextView textToModify;
    private String pageName;
    Context context;

    public FailureDiagnosisWifiArcRotationAndColoringTask(Context context,View viewToModify, int rotationGrades, TextView text, String pageName) {
        super();
        this.rotation = rotationGrades;
        this.viewToModify = viewToModify;
        this.context = context;
        originalDrawable = this.viewToModify.getBackground();
        textToModify = text;
        this.pageName = pageName;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The loop publishes steps 1 to rotation-1, and a target of 1 or less publishes nothing.
        // For example, 90 gives 89 steps, about 2.2 s. Cancelling stops further steps, and
        // interrupted sleeps are ignored.
        for (int i = 1; i < rotation && !isCancelled(); i++) {
            publishProgress(i);
            try {
                Thread.sleep(25);
            } catch (Exception e) {}
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {
        String textResult = "";
        // 86/2 is integer 43, so 0–43 is poor, 44–86 average, 87–129 good and above 129 excellent.
        // For example, 100 gives good. A negative rotation leaves the empty string.
        if (rotation >= 0 && rotation <= 86/2) {
            textResult = context.getResources().getString(R.string.poor_wifi_quality);
        } else if (rotation > 86/2 && rotation <= (86)) {
            textResult = context.getResources().getString(R.string.average_wifi_quality);
        } else if (rotation > 86 && rotation <= (129)) {
            textResult = context.getResources().getString(R.string.good_wifi_quality);
        } else if (rotation > 129) {
            textResult = context.getResources().getString(R.string.excellent_wifi_quality);
        }

        textToModify.setText(textResult);
        // The analytics event carries the page name, the chosen label and the fixed click label
        // "ResultadoWifi".
        AnalyticsManager.sendMultiClickEvent(new String[][] {{"pageName", pageName},{"estadoWifi", textResult},{"clickLabel", "ResultadoWifi"}});
        AnalyticsManager.setProperty("estadoWifi", textResult);
        // The label view is made visible only once its text is set, so it never shows empty during
        // the animation.
        if(textToModify.getVisibility() == View.INVISIBLE) {
            textToModify.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // The view turns one degree per published step.
        viewToModify.setRotation(progress[0]);

        if (!Flavor.isBrasil()){
            float[] hsv = new float[3];
            // Hue falls by 1.51 per degree, rounded. For example, step 1 gives 357 and step 100
            // gives 359-151 = 208.
            hsv[0] = 359-Math.round(progress[0]*(1.51));
            if (progress[0] <= 130) {
                hsv[1] = 0.50f;
            } else {
                // Past 130 degrees the second component rises by 0.01 per degree. At 140 it is 0.60.
                hsv[1] = (50 + progress[0] - 130) / 100f;
            }
            // The value component stays fixed at 0.80 for every step.
            hsv[2] = 0.80f;
            viewToModify.getBackground().setTint(Color.HSVToColor(hsv));

        }
    }
}
