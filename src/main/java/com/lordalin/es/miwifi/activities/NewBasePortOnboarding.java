/*
 * Runs a step-by-step tutorial screen in which each tap reveals the next block of instructions and
 * animations and then scrolls the page down. onCreate binds the views, picks one GIF scale from
 * the screen density and applies it to all six animations. nextStep then moves through currentStep
 * 0 to 8; each case shows its views, sends an analytics click event and calls performScroll, which
 * posts a delayed fling of the shared scroll view. onboardingDone sets the coming-from-tutorial
 * flag in preferences, opens the main landing screen and closes this one.
 */
package com.lordalin.es.miwifi.activities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;

import customViews.GifImageView;

public class NewBasePortOnboarding extends BaseActivity {

    WifiManager wm;

    /**
     * Index of the case nextStep will run next; it starts at 0 in onCreate, and each handled case
     * advances it, so it is the only record of progress through the tutorial.
     */
    int currentStep;
    GifImageView gifWiFi;
    GifImageView gifWifiRep, gifWifiRep2, gifWifiRep3, gifWifiAC2, gifWifiFinal;
    RelativeLayout rlRepeaterBlock, rlRepeaterPicked4, rlRepeaterTag;
    TextView repeaterDone1, repeaterDone2, repeaterDone3, repeaterDone4, repeaterDone5, tvAllDonePostSmart_02, getStartedTaken;
    NestedScrollView nsv;
    /**
     * Screen name sent with the screen view and with every click event, so all of this tutorial's
     * analytics are grouped under one page.
     */
    private String pageName = "TutorialInstallAmplifier";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, otherwise each lookup returns
        // null.
        this.setContentView(R.layout.activity_new_onboarding_base_port);
        wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Step 0 is the state where only the get started button is on offer.
        currentStep = 0;

        nsv = findViewById(R.id.onboardingScroll);

        AnalyticsManager.sendScreenViewEvent(pageName, this.getClass().getSimpleName());


        tvAllDonePostSmart_02 = findViewById(R.id.allDoneSmartWifi_2);
        getStartedTaken = findViewById(R.id.optionGetStartedTaken); //GetStarted taken
        rlRepeaterBlock = findViewById(R.id.repeaterBlock);
        rlRepeaterPicked4 = findViewById(R.id.RLrepeaterPicked_4);
        rlRepeaterTag = findViewById(R.id.RLrepeaterPickedFinal); //fencing tag
        repeaterDone1 = findViewById(R.id.repeaterDone1);
        repeaterDone2 = findViewById(R.id.repeaterDone2);
        repeaterDone3 = findViewById(R.id.repeaterDone3);
        repeaterDone4 = findViewById(R.id.repeaterDone4);
        repeaterDone5 = findViewById(R.id.repeaterDone5);

        ((Button) findViewById(R.id.btnTutorialGetStarted)).setTransformationMethod(null);
        ((Button) findViewById(R.id.btnConfirmed)).setTransformationMethod(null);
        ((Button) findViewById(R.id.btnFinished)).setTransformationMethod(null);


        // Default value only, since every branch of the density chain below overwrites it.
        float scale = 1.0f;

        //Get screen density!
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // densityDpi is the screen's dots per inch, and the chain checks thresholds from highest
        // to lowest so the first match wins. For example, 200 dpi fails the 640, 480, 320 and 240
        // checks and gets 0.34 from the 160 check.
        int density = metrics.densityDpi;

        // A density between buckets uses the scale of the bucket below it, so 420 or 560 dpi get
        // 0.7 or 1.1.
        if (density >= DisplayMetrics.DENSITY_XXXHIGH) {
            Log.d("Device density", "XTRA XTRA XTRA HIGH");
            scale = (float) 1.3;
        } else if (density >= DisplayMetrics.DENSITY_XXHIGH) {
            Log.d("Device density", "XTRA XTRA HIGH");
            scale = (float) 1.1;
        } else if (density >= DisplayMetrics.DENSITY_XHIGH) {
            Log.d("Device density", "XTRA HIGH");
            scale = (float) 0.7;
        } else if (density >= DisplayMetrics.DENSITY_HIGH) {
            //Setting density scale for correct stretching
            Log.d("Device density", "HIGH");
            scale = (float) 0.45;
        } else if (density >= DisplayMetrics.DENSITY_MEDIUM) {
            Log.d("Device density", "MEDIUM");
            scale = (float) 0.34;
        } else {
            Log.d("Device density", "LOW");
            // Anything below medium density, such as 120 dpi, uses the smallest scale.
            scale = (float) 0.2;
        }

        gifWiFi = findViewById(R.id.gifWifi);
        // Every animation gets the same scale, so a change to the density table affects all six
        // together.
        gifWiFi.setGifImageResourceAndScale(R.drawable.gifwifi, scale);

        gifWifiRep = findViewById(R.id.gifWifiRep);
        gifWifiRep.setGifImageResourceAndScale(R.drawable.bp2c, scale);

        gifWifiRep2 = findViewById(R.id.gifWifiRep2);
        gifWifiRep2.setGifImageResourceAndScale(R.drawable.bp2d, scale);

        gifWifiRep3 = findViewById(R.id.gifWifiRep3);
        gifWifiRep3.setGifImageResourceAndScale(R.drawable.bp2e, scale);

        gifWifiAC2 = findViewById(R.id.GifBasePortAC2);
        gifWifiAC2.setGifImageResourceAndScale(R.drawable.bp2f, scale);

        gifWifiFinal = findViewById(R.id.gifWifiRepFinal);
        gifWifiFinal.setGifImageResourceAndScale(R.drawable.bp2pegatina, scale);

    }

    /**
     * Handles one tap: the switch runs the case for the current step, which reveals that step's
     * views, logs the click, scrolls and advances currentStep; the View argument is never read.
     */
    public void nextStep(View v) {

        switch (currentStep) {

            case 0:

                // Only step 0 also sends a conversion event, marking that the tutorial was
                // started.
                AnalyticsManager.sendSimpleClickEvent(pageName, "OK");
                AnalyticsManager.sendEvent("ConvTutorialInstallAmplifier");

                currentStep++;
                // Swaps the get started button for its taken state so it cannot be tapped again.
                findViewById(R.id.btnTutorialGetStarted).setVisibility(View.GONE); //GetStarted
                getStartedTaken.setVisibility(View.VISIBLE); //GetStarted taken

                rlRepeaterBlock.setVisibility(View.VISIBLE);
                findViewById(R.id.BPOInstruction1).setVisibility(View.VISIBLE); // first Instruction
                findViewById(R.id.repeaterPicked_0).setVisibility(View.VISIBLE); // first Instruction image
                findViewById(R.id.RLrepeaterPicked).setVisibility(View.VISIBLE); // first Act.
                findViewById(R.id.btnConfirmed).setVisibility(View.VISIBLE); // First Confirm button

                performScroll(2200);

                break;

            case 1:

                repeaterDone1.setVisibility(View.VISIBLE);
                findViewById(R.id.RLrepeaterPicked2).setVisibility(View.VISIBLE); // second Act.
                findViewById(R.id.btnConfirmed).setVisibility(View.VISIBLE); // Second Confirm Button

                AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep1");

                performScroll(5800);

                currentStep++;

                break;
            case 2:

                repeaterDone2.setVisibility(View.VISIBLE);
                rlRepeaterPicked4.setVisibility(View.VISIBLE); //Third Act. rep3

                AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep2");

                performScroll(6800);

                currentStep++;

                break;
            case 3:

                repeaterDone3.setVisibility(View.VISIBLE);
                findViewById(R.id.repeaterDone3c).setVisibility(View.VISIBLE); //Third Act. rep3c
                findViewById(R.id.RLrepeaterPicked4).setVisibility(View.VISIBLE);

                AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep3");

                performScroll(6800);

                currentStep++;

                break;
            case 4:

                findViewById(R.id.repeaterDone3b).setVisibility(View.VISIBLE); // fourth Act.

                AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep4");

                performScroll(6800);

                currentStep++;

                break;
            case 5:

                repeaterDone4.setVisibility(View.VISIBLE);
                findViewById(R.id.RLrepeaterPicked5).setVisibility(View.VISIBLE);

                performScroll(6800);

                AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep5");

                currentStep++;

                break;
            case 6:

                // The Spain flavor reveals a different container for the fifth act than other
                // flavors.
                if (Flavor.isSpain()) {
                    findViewById(R.id.RLrepeaterPicked_6).setVisibility(View.VISIBLE); //Fifth Act.
                } else {
                    findViewById(R.id.repeaterPicked_6).setVisibility(View.VISIBLE); //Fifth Act.
                }

                AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep6");

                performScroll(4200);

                currentStep++;

                break;
            case 7:

                // This case hands straight on to step 8. currentStep becomes 8, then the recursive
                // call runs case 8 (tag, finish button, scroll 4000, currentStep 9). After that,
                // this case scrolls with 4800 and leaves currentStep at 10, so later calls match
                // no case and do nothing.
                repeaterDone5.setVisibility(View.VISIBLE); //Fifth Act
                currentStep++;


                // repeaterDone1 is passed only to satisfy the signature, since nextStep ignores
                // its argument.
                nextStep(repeaterDone1);
                performScroll(4800);

                currentStep++;

                break;
            case 8:

                rlRepeaterTag.setVisibility(View.VISIBLE);
                // Hiding the confirm button ends the chain of confirm taps, and the finished
                // button is shown in its place.
                findViewById(R.id.btnConfirmed).setVisibility(View.GONE);
                findViewById(R.id.btnFinished).setVisibility(View.VISIBLE);

                AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep7");


                performScroll(4000);

                currentStep++;

                break;

        }
    }

    /**
     * Ends the tutorial: sends the final click and a completion conversion event, sets the
     * preference flag, then starts ConnectedMapMainLanding.
     */
    public void onboardingDone(View v) {

        AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep8");
        AnalyticsManager.sendEvent("ConvConfigAmplifierRepOK");

        PreferencesStorage.setComingFromBpTutorial(true);

        startActivity(new Intent(this, ConnectedMapMainLanding.class));
        // Finishing removes this tutorial from the back stack, so pressing back on the landing
        // screen does not return here.
        this.finish();
    }


    /**
     * Schedules the scroll rather than performing it. A Handler on the calling thread's looper
     * runs the fling 220 ms later, after views made visible in the same tap have had a chance to
     * be laid out, so the scroll range includes them. flingSpd is a vertical velocity in pixels
     * per second, and positive values scroll down.
     */
    public void performScroll(final int flingSpd) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check stops the fling from throwing if the scroll view was not found in
                // the layout.
                if (nsv != null) {
                    nsv.fling(flingSpd);
                }
            }
        }, 220);
    }


}
