/*
 * Shows the router details for the current profile and lets the user start a failure diagnosis or
 * a router reboot. onCreate binds the views, sends the user back to the splash screen when there
 * is no profile, and then fills the screen in one of two ways: from the device found at the
 * gateway IP when modeWithoutHgu is set, or from the stored profile fields otherwise. onResume
 * refreshes the connected-device count and the button colours on every return, based on the
 * offlineMode flag. A reboot goes from the confirmation dialog to an AsyncTask that reboots the
 * router, waits for the Wi-Fi to drop and come back, and then routes the user from onPostExecute.
 * The static resetRouterDialog is shared by restartRouter, its button listeners and that task.
 */
package com.lordalin.es.miwifi.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.preferences.RouterDates;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.es.miwifi.util.WifiManagerNew;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

import org.joda.time.DateTime;

public class MyNewRouter extends WifiRequiredAppCompatActivity {
    private final String TAG = "MyNewRouter";
    TextViewTelefonicaLight topRouterDeviceCountHeader;
    TextViewMovistarRegular myRouterModelContent;
    TextViewMovistarRegular myRouterPhonenumTitle;
    TextViewMovistarRegular myRouterPhonenumContent;
    ImageView imgRouterView;
    FloatingActionButton fab;
    TextViewMovistarRegular myRouterPasswordContent;
    TextViewMovistarRegular myRouterMacContent;
    TextViewMovistarRegular myRouterIpContent;
    TextViewMovistarRegular myRouterFwContent;
    RelativeLayout restartRouter;
    Button btnRestartRouter;
    View phoneNumView;
    /**
     * Static, so it is shared by every instance; restartRouter replaces it on each online tap, and
     * both the cancel listener and onPostExecute dismiss whichever dialog was assigned last.
     */
    static Dialog resetRouterDialog;
    /**
     * Read once in onCreate; it chooses between setFingRouterInfo and setRouterInformation and
     * makes onResume skip its count and styling refresh.
     */
    private boolean modeWithoutHgu;
    /**
     * Analytics screen name chosen in onCreate, reused by goBack for its click event.
     */
    private String screenName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_router);

        topRouterDeviceCountHeader = findViewById(R.id.topRouterDeviceCountHeader);
        myRouterModelContent = findViewById(R.id.myRouterModelContent);
        myRouterPasswordContent = findViewById(R.id.myRouterPasswordContent);
        myRouterPhonenumTitle = findViewById(R.id.myRouterPhonenumTitle);
        myRouterPhonenumContent = findViewById(R.id.myRouterPhonenumContent);
        phoneNumView = findViewById(R.id.phoneNumView);
        myRouterMacContent = findViewById(R.id.myRouterMacContent);
        myRouterIpContent = findViewById(R.id.myRouterIpContent);
        myRouterFwContent = findViewById(R.id.myRouterFwContent);
        imgRouterView = findViewById(R.id.imgRouterView);
        fab = findViewById(R.id.fab);
        restartRouter = findViewById(R.id.restartRouter);
        btnRestartRouter = findViewById(R.id.btnRestartRouter);

        Profile currentProfile = MyWifiApplication.getCurrentProfile();
        if (null != currentProfile) {
            // The three HFC Askey models get no restart section; setFingRouterInfo hides it as
            // well in the other mode.
            if (currentProfile.getRouterManufacturer().equals(RouterManufacturer.HFC_ASKEY) || currentProfile.getRouterManufacturer().equals(RouterManufacturer.HFC_ASKEY_NEW) || currentProfile.getRouterManufacturer().equals(RouterManufacturer.HFC_ASKEY_NEW_PLUS)) {
                restartRouter.setVisibility(View.GONE);
            }
        } else {
            // Without a profile there is no router to show, so the app restarts from the splash.
            startActivity(new Intent(this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The return matters because the code below dereferences currentProfile and the views
            // without further null checks.
            finish();
            return;
        }

        // currentProfile is non-null here because of the early return above.
        modeWithoutHgu = currentProfile.isModeWithoutHgu();
        screenName = modeWithoutHgu ? "SW4URouterInfo" : "MiSmartWiFiRouter";
        AnalyticsManager.sendScreenViewEvent(screenName, getClass().getSimpleName());

        RouterManufacturer routerManufacturer = MyWifiApplication.getCurrentProfile().getRouterManufacturer();
        // In the Peru flavor the diagnosis button is hidden for these four HGU models only; other
        // flavors always keep it.
        if (Flavor.isPeru()) {
            if (routerManufacturer.equals(RouterManufacturer.HGU_ASKEY) || routerManufacturer.equals(RouterManufacturer.HGU_MITRASTAR) || routerManufacturer.equals(RouterManufacturer.HGU_MITRA_ECONET) || routerManufacturer.equals(RouterManufacturer.HGU_ASKEY_ECONET))
                fab.setVisibility(View.GONE);
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendSimpleClickEvent("MiSmartWiFiRouter", "DiagnosticoRouter");
                // When offline the tap is still counted in analytics, but no dialog opens.
                if (!offlineMode) {
                    // Show warning dialog
                    final Dialog failureDiagnosisPreWarningDialog = new Dialog(MyNewRouter.this, R.style.customDialogStyle);
                    failureDiagnosisPreWarningDialog.setContentView(R.layout.failure_diagnosis_pre_warning_dialog);
                    // Set listener to accept button.
                    failureDiagnosisPreWarningDialog.findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AnalyticsManager.sendSimpleClickEvent("MiSmartWiFiRouter", "OkDiagnostico");
                            Intent intent = new Intent(MyNewRouter.this, FailureDiagnosis.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // The warning dialog is dismissed only after the diagnosis activity
                            // has been started.
                            failureDiagnosisPreWarningDialog.dismiss();
                        }
                    });
                    failureDiagnosisPreWarningDialog.show();

                }
            }
        });

        // The no-HGU mode sends an extra event named after the screen; the other mode sends only
        // the screen view above.
        if (modeWithoutHgu) {
            setFingRouterInfo();
            AnalyticsManager.sendEvent(screenName);
        } else {
            setRouterInformation();
        }
    }

    /**
     * Fills the views from the stored profile; the image is chosen by manufacturer except in
     * Brazil, where the layout's own image is kept.
     */
    private void setRouterInformation() {
        if (!Flavor.isBrasil()) {
            RouterManufacturer routerManufacturer = MyWifiApplication.getCurrentProfile().getRouterManufacturer();
            switch (routerManufacturer) {
                case VDSL_MITRASTAR_NEW_PLUS:
                case VDSL_MITRASTAR_E1C:
                    imgRouterView.setImageDrawable(getResources().getDrawable(R.drawable.img_vdsl_t1cc));
                    break;
                case VDSL_MITRASTAR_NEW:
                case VDSL_MITRASTAR:
                    imgRouterView.setImageDrawable(getResources().getDrawable(R.drawable.img_vdsl_t1c));
                    break;
                case VDSL_ASKEY:
                    imgRouterView.setImageDrawable(getResources().getDrawable(R.drawable.img_vdsl_askey));
                    break;
                case HFC_ASKEY:
                case HFC_ASKEY_NEW:
                    imgRouterView.setImageDrawable(getResources().getDrawable(R.drawable.img_hfc_askey));
                    break;
                case HFC_ASKEY_NEW_PLUS:
                    imgRouterView.setImageDrawable(getResources().getDrawable(R.drawable.img_hfc_askey_plus));
                    break;
                case HFC_HITRON:
                    imgRouterView.setImageDrawable(getResources().getDrawable(R.drawable.img_hfc_hitron));
                    break;
                case HGU_ASKEY:
                case HGU_ASKEY_N23:
                case HGU_MITRASTAR:
                case MITRASTAR_HPNA:
                case HGU_ASKEY_ECONET:
                case HGU_MITRA_ECONET:
                    imgRouterView.setImageDrawable(getResources().getDrawable(R.drawable.img_hgu_router));
                    break;
                // Any manufacturer not listed above falls back to the generic router icon.
                default:
                    imgRouterView.setImageDrawable(getResources().getDrawable(R.drawable.ic_router_white));
                    break;
            }
        }

        String phoneNumber = MyWifiApplication.getCurrentProfile().getPhoneNumber();

        myRouterModelContent.setText(MyWifiApplication.getCurrentProfile().getRouterModel());
        myRouterPasswordContent.setText(MyWifiApplication.getCurrentProfile().getRouterPassword());
        myRouterMacContent.setText(MyWifiApplication.getCurrentProfile().getRouterMac());
        myRouterIpContent.setText(MyWifiApplication.getCurrentProfile().getIp());
        myRouterFwContent.setText(MyWifiApplication.getCurrentProfile().getFirmwareVersion());
        // The phone rows become visible only here, and only when not in Brazil and the profile
        // holds a number other than the literal "UNDEFINED".
        if (!Flavor.isBrasil() && !phoneNumber.equals("UNDEFINED")) {
            myRouterPhonenumTitle.setVisibility(View.VISIBLE);
            myRouterPhonenumContent.setVisibility(View.VISIBLE);
            phoneNumView.setVisibility(View.VISIBLE);
            myRouterPhonenumContent.setText(phoneNumber);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // In the no-HGU mode the header set by setFingRouterInfo is left untouched, so only a log
        // line is written.
        if (modeWithoutHgu) {
            Log.d(TAG, "Fing mode Br");
        } else if (!offlineMode) {
            int countWifi = Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI);
            int countWifiPlus = Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI_PLUS);
            int countEth = Devices.getInstance().getConnectedDevicesCount(ConnectionType.ETHERNET);
            // The count sums the three connection types, e.g. 3 Wi-Fi + 1 Wi-Fi plus + 2 Ethernet
            // gives 6.
            int count = countWifi + countWifiPlus + countEth;
            Log.d(TAG, "Number of devices = " + count);

            // count is passed twice: once to pick the plural form and once as the format argument;
            // the resulting string is then parsed as HTML.
            topRouterDeviceCountHeader.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.my_device_count_colored_green_plural, count, count)));

            btnRestartRouter.setEnabled(true);
            // Chile uses a rounded drawable background, while other flavors set a flat colour; the
            // offline branch below mirrors this split in grey.
            if (Flavor.isChile()) {
                btnRestartRouter.setBackground(getDrawable(R.drawable.rounded_rectangular_button_green_bg));
            } else
                btnRestartRouter.setBackgroundColor(getResources().getColor(R.color.shinyGreen));

            fab.setEnabled(true);

            if (Flavor.isBrasil())
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.pink)));
            else
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        } else {
            // Offline, the header shows a fixed string instead of a count, and the buttons are
            // only greyed here, not disabled; their handlers check offlineMode themselves.
            topRouterDeviceCountHeader.setText(getResources().getString(R.string.title_main_landing_offline));

            if (Flavor.isChile())
                btnRestartRouter.setBackground(getDrawable(R.drawable.rounded_rectangular_button_gray_bg));
            else
                btnRestartRouter.setBackgroundColor(getResources().getColor(R.color.lightest_gray0));

            fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.lightest_gray0)));
            fab.setRippleColor(getResources().getColor(R.color.lightest_gray0));
        }
    }

    /**
     * Fills the screen from the discovered device whose IP matches the current gateway rather than
     * from the profile, and hides the actions and fields that mode cannot show.
     */
    private void setFingRouterInfo() {
        ((TextViewMovistarRegular) findViewById(R.id.toolbar_title)).setText(R.string.my_new_router_title_no_hgu);

        String unknown = getString(R.string.device_not_available);

        int count = Devices.getInstance().getAllDevicesCount();
        // One is subtracted from the total, so 5 discovered devices are shown as 4.
        int connectedDevices = count - 1;
        Log.d(TAG, "Number of fing devices = " + connectedDevices);

        topRouterDeviceCountHeader.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.my_device_count_colored_green_plural, connectedDevices, connectedDevices)));

        String routerIp = NetworkServicesAccess.getCurrentGatewayIp();

        // The router entry is looked up by the gateway IP; its SSID fills the model field below.
        MapDevice router = Devices.getInstance().getDeviceByIp(routerIp, true);

        fab.setVisibility(View.GONE);
        restartRouter.setVisibility(View.GONE);

        // The password and firmware rows are hidden as title, content and divider view together,
        // so no empty row is left behind.
        findViewById(R.id.myRouterPasswordTitle).setVisibility(View.GONE);
        myRouterPasswordContent.setVisibility(View.GONE);
        findViewById(R.id.myRouterPasswordView).setVisibility(View.GONE);

        findViewById(R.id.myRouterFwTitle).setVisibility(View.GONE);
        myRouterFwContent.setVisibility(View.GONE);
        findViewById(R.id.myRouterFwView).setVisibility(View.GONE);

        // A null SSID or MAC shows the "device not available" text, while the IP is shown as
        // returned.
        myRouterModelContent.setText(router.getSsid() != null ? router.getSsid() : unknown);
        myRouterMacContent.setText(router.getMac() != null ? router.getMac() : unknown);
        myRouterIpContent.setText(router.getIp());
    }

    /**
     * Takes a View so it can serve as a click handler; offline it only records the tap, and online
     * it opens the reset confirmation dialog.
     */
    public void restartRouter(View view) {
        if (offlineMode)
            AnalyticsManager.sendSimpleClickEvent("MiSmartWiFiRouter", "Reiniciar");
        else {
            resetRouterDialog = new Dialog(MyNewRouter.this, R.style.customDialogStyle);
            resetRouterDialog.setContentView(R.layout.my_router_reset_dialog);
            // Set listener to cancel button.
            Button btnCancel = resetRouterDialog.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetRouterDialog.dismiss();
                }
            });
            // Set listener to accept button.
            Button btnAccept = resetRouterDialog.findViewById(R.id.btnAccept);
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On accept, the restart is logged and its timestamp is stored for the current
                    // profile under the "RESTART:" key before the full-screen waiting dialog
                    // appears.
                    Logtrust.log(Logtrust.Action.RESTART_ROUTER, null);
                    RouterDates.persistDiagnosisDateForCurrentProfile("RESTART:", (new DateTime()).getMillis());

                    AnalyticsManager.sendSimpleClickEvent("MiSmartWiFiRouter", "Reiniciar");
                    final Dialog waitForItDialog = new Dialog(MyNewRouter.this, R.style.customDialogFullScreen);
                    waitForItDialog.setContentView(R.layout.my_router_router_reset_executing_dialog);
                    waitForItDialog.show();
                    // The Boolean result is always null; the outcome reaches onPostExecute through
                    // the two fields below.
                    new AsyncTask<Void, Void, Boolean>() {
                        // Set when the reboot call fails for a reason other than an aborted
                        // connection.
                        private boolean routerException;
                        // Stays null unless reconnection fails; onPostExecute compares it with
                        // NONE.
                        NetworkServicesAccess.WifiConnectedTo connectedTo;

                        @Override
                        protected Boolean doInBackground(Void... voids) {
                            // The SSID is captured before the reboot so the task can later wait
                            // for that same network to reappear.
                            String connectedSsid = NetworkServicesAccess.getRealConnectedSsid();

                            try {
                                Log.d(TAG, "Reset started");
                                RouterAccess.getInstance().rebootRooter();
                            } catch (RouterException e) {
                                // An aborted connection anywhere in the cause chain lets the task
                                // continue to the reconnection steps; any other router error ends
                                // the task here.
                                if (!isConnectionAbortException(e)) {
                                    routerException = true;
                                    return null;
                                }
                                Log.w(TAG, "Connection abort, but should work as expected");
                            }

                            WifiManager wifiManager = (WifiManager) MyNewRouter.this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            WifiManagerNew wifiManagerNew = new WifiManagerNew(getApplicationContext());

                            try {
                                // Fixed pauses bracket the wait: 20 s before waiting for the link
                                // to drop, then a scan and another 5 s. An interrupt is only
                                // printed, and the steps continue.
                                Thread.sleep(20000);
                                NetworkServicesAccess.waitConnectionLost();
                                wifiManagerNew.startScan();
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            MyWifiApplication.getCurrentProfile();
                            // Disconnecting first lets the task wait for the saved SSID to be
                            // visible before calling reconnect.
                            wifiManager.disconnect();

                            try {
                                // Each wait has a limit of 5 * 60 * 1000 = 300000 ms, so the two
                                // waits together can take up to ten minutes after the fixed
                                // pauses.
                                NetworkServicesAccess.waitNetworkVisible(wifiManager, connectedSsid, 5 * 60 * 1000L);
                                wifiManager.reconnect();
                                NetworkServicesAccess.waitUntilConnectedAnywhere(5 * 60 * 1000L);
                            } catch (WifiNotFoundException e) {
                                Log.w(TAG, "Could not reconnect automatically to the wifi");
                                connectedTo = e.getConnectedTo();
                                return null;
                            }

                            Log.d(TAG, "Reset finished");
                            // The path that reconnects normally closes the waiting dialog here;
                            // onPostExecute closes it on every path.
                            waitForItDialog.cancel();

                            return null;
                        }

                        @Override
                        protected void onPostExecute(Boolean aBoolean) {
                            super.onPostExecute(aBoolean);
                            // Runs on the UI thread after every path, so the waiting dialog closes
                            // even when the task returned early.
                            waitForItDialog.cancel();

                            // A router error opens the generic error screen and returns before the
                            // reset dialog is dismissed.
                            if (routerException) {
                                AnalyticsManager.sendErrorEvent("genericError", "MiSmartWiFiRouter");
                                MyNewRouter.this.startActivity(new Intent(MyNewRouter.this, PinkGenericErrorScreen.class));
                                return;
                            }

                            resetRouterDialog.dismiss();

                            // Only a NONE result restarts the app from the splash screen and
                            // finishes every activity of the task; a null or any other value
                            // leaves this screen in place.
                            if (NetworkServicesAccess.WifiConnectedTo.NONE.equals(connectedTo)) {
                                MyNewRouter.this.startActivity(new Intent(MyNewRouter.this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                MyNewRouter.this.finishAffinity();
                            }
                        }
                    }.execute();
                }
            });
            resetRouterDialog.show();
        }
    }

    /**
     * Click handler for the toolbar back control; it records the tap under the current screen name
     * and then follows the normal back path.
     */
    public void goBack(View view) {
        AnalyticsManager.sendSimpleClickEvent(screenName, "Back");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called again after the default back handling.
        finish();
    }

    /**
     * Walks the cause chain recursively and stops at a null cause; e.g. a RouterException wrapping
     * an IOException that wraps a ConnectionAbortException yields true.
     */
    private boolean isConnectionAbortException(Throwable e) {
        return e != null && (e instanceof ConnectionAbortException || isConnectionAbortException(e.getCause()));
    }
}
