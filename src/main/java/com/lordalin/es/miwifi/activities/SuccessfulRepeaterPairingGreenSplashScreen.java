/*
 * After a repeater pairs with the router, offers to copy the current profile's normal wifi
 * password onto it. onCreate finds the new repeater by the list index passed in the intent, and
 * drawLayout wires two buttons. The OK button shows a full-screen loading dialog and runs a
 * background task. That task writes the password to the repeater, mirrors it in the local model,
 * re-joins the phone's network if the phone was on the repeater, and persists the profile.
 * onPostExecute then opens an error screen, shows the new password for a manual reconnect, or
 * closes.
 */
package com.lordalin.es.miwifi.activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.util.Logtrust;

import java.util.List;

public class SuccessfulRepeaterPairingGreenSplashScreen extends GreenSplashScreen {

    /**
     * Intent extra holding the index of the new repeater within the current profile's base port
     * list; a missing extra reads as 0.
     */
    public static final String BASEPORT_ID_EXTRA = "BASEPORT_ID";

    private BasePort newBasePort;

    private static final String LOG_TAG = "RepeaterParing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Profile profile = MyWifiApplication.getCurrentProfile();
        List<BasePort> basePortList = profile.getBasePortList();
        Intent intent = getIntent();
        int newBasePortId = intent.getIntExtra(BASEPORT_ID_EXTRA,0);
        // The extra is used as a list index, so an index outside the list throws here and the
        // screen does not start.
        newBasePort = basePortList.get(newBasePortId);
        AnalyticsManager.sendScreenViewEvent("CopyRouterConfigAmpli", getClass().getSimpleName());
        AnalyticsManager.sendEvent("AddAmpliOk");
    }

    @Override
    public void drawLayout() {
        btnShareOK.setText(R.string.splash_btn_yes);
        btnNoThanks.setText(R.string.splash_btn_no);
        tvHeader.setText(R.string.splash_title_ok);
        tvDesc.setText(R.string.splash_desc);

        btnNoThanks.setVisibility(View.VISIBLE);
        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendSimpleClickEvent("CopyRouterConfigAmpli", "Back");
                SuccessfulRepeaterPairingGreenSplashScreen.this.finish();
            }
        });
        btnShareOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Logtrust.log(Logtrust.Action.EXTEND_BASE_CONFIGURATION_TO_PORT, null);
                AnalyticsManager.sendSimpleClickEvent("CopyRouterConfigAmpli", "OK");
                final Dialog waitForItDialog = new Dialog(
                        SuccessfulRepeaterPairingGreenSplashScreen.this,
                        R.style.customDialogFullScreen);
                waitForItDialog.setContentView(R.layout.loading_dialog);
                waitForItDialog.show();

                new AsyncTask<Void, Void, Boolean>() {

                    // Set when the router rejects the write; doInBackground then returns null, and
                    // onPostExecute checks this flag before touching that null result.
                    private boolean routerException;

                    @Override
                    protected Boolean doInBackground(Void... params) {

                        WifiManager wifiManager = (WifiManager) getApplicationContext()
                                .getSystemService(Context.WIFI_SERVICE);
                        WifiConfiguration oldConfig = NetworkServicesAccess
                                .getCurrentWifiConfiguration(wifiManager);
                        Profile currentProfile = MyWifiApplication.getCurrentProfile();
                        // Captured before the password changes so the same network can be waited
                        // for and rejoined afterwards.
                        String Ssid = NetworkServicesAccess.getRealConnectedSsid();
                        // Being on either of the repeater's networks means the password change
                        // will cut this phone's link, which is what triggers the reconnect step
                        // below.
                        boolean isConnectedToAmpli = NetworkServicesAccess
                                .isConnectedToSsid(newBasePort.getNormalWifi()
                                        .getWifiSsid())
                                || NetworkServicesAccess
                                .isConnectedToSsid(newBasePort
                                        .getWifiPlus().getWifiSsid());

                        String currentPass = currentProfile.getNormalWifi()
                                .getWifiPassword();
                        // An Ethernet-linked repeater gets its 5G (wifi plus) password set,
                        // otherwise its normal wifi password; either way the local model is
                        // updated to match.
                        if (newBasePort.isEthernetConnected()) {
                            try {
                                newBasePort.getAccess().set5GWifiPassword(
                                        currentPass);
                            } catch (RouterException e) {
                                routerException = true;
                                return null;
                            } catch (ConnectionAbortException e) {
                                // An aborted connection is only logged, and the local model is
                                // still updated as if the write succeeded, since the link may drop
                                // mid-change.
                                Log.w(LOG_TAG, "Connection Abort. Wait for connection", e);
                            }
                            //TODO: Check if necessary
                            newBasePort.getWifiPlus().setWifiPassword(currentPass);
                        } else {
                            try {
                                newBasePort.getAccess().setNormalWifiPassword(
                                        currentPass);
                            } catch (RouterException e) {
                                routerException = true;
                                return null;
                            } catch (ConnectionAbortException e) {
                                Log.w(LOG_TAG, "Connection Abort. Wait for connection", e);
                            }
                            // Kept in step with the branch above, because summonWifiChangedDialog
                            // later reads the password from the same network.
                            newBasePort.getNormalWifi()
                                    .setWifiPassword(currentPass);
                        }
                        if(isConnectedToAmpli){
                            try {
                                NetworkServicesAccess.waitNetworkVisible(wifiManager, Ssid);
                                // With no saved configuration for the current network, or a failed
                                // password update on it, returning false makes the user reconnect
                                // by hand with the shown password; the profile is still saved
                                // first.
                                if (oldConfig == null || !NetworkServicesAccess
                                        .changeCurrentPassword(wifiManager, oldConfig,
                                                currentPass)) {
                                    PreferencesStorage.persistCurrentProfile();
                                    return false;
                                } else {
                                    //Reconnect with the new config of current and base pair
                                    NetworkServicesAccess
                                            .ensureConnected(Ssid);
                                }
                            } catch (WifiNotFoundException e) {
                                // Here too the profile is persisted before returning false.
                                Log.w("Pairing", "Could not reconnect automatically to the wifi");
                                PreferencesStorage.persistCurrentProfile();
                                return false;
                            }
                        }
                        // Reached when the phone was not on the repeater or the reconnect was
                        // started, so every non-error path persists the profile.
                        PreferencesStorage.persistCurrentProfile();
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        // Checked first because in this case the result is null and must not be
                        // unboxed; the loading dialog is closed after the error screen starts.
                        if(routerException){
                            startActivity(new Intent(
                                    SuccessfulRepeaterPairingGreenSplashScreen.this,
                                    PinkGenericErrorScreen.class));
                            waitForItDialog.cancel();
                            return;
                        }

                        waitForItDialog.cancel();
                        // False means the automatic reconnect did not happen, so the password is
                        // shown instead of closing.
                        if (!aBoolean) {
                            summonWifiChangedDialog();
                        } else {
                            SuccessfulRepeaterPairingGreenSplashScreen.this.finish();
                        }
                    }
                }.execute();

            }
        });
    }

    /**
     * Shows the password just written, choosing wifi plus for an Ethernet-linked repeater and
     * normal wifi otherwise, the same choice doInBackground made. Copy puts it on the clipboard
     * and reveals a confirmation; Connect opens the system network picker and closes the dialog.
     */
    private void summonWifiChangedDialog() {
        final Dialog wifiChangedDialog = new Dialog(this, R.style.customDialogStyle);
        wifiChangedDialog.setContentView(R.layout.wifi_changed_dialog);
        final TextView tvNewPass = (TextView) wifiChangedDialog.findViewById(R.id.tvNewPassContainer);
        BaseWifi newWifi = (this.newBasePort.isEthernetConnected()) ? newBasePort.getWifiPlus()
                : newBasePort.getNormalWifi();
        tvNewPass.setText(newWifi.getWifiPassword());
        ((Button) wifiChangedDialog.findViewById(R.id.btnCopy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.sharepass_extra_subject), tvNewPass.getText().toString());
                clipboard.setPrimaryClip(clip);
                wifiChangedDialog.findViewById(R.id.tvKeyCopied).setVisibility(View.VISIBLE);
            }
        });
        ((Button) wifiChangedDialog.findViewById(R.id.btnConnect)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                wifiChangedDialog.dismiss();
            }
        });
        wifiChangedDialog.show();
    }

}
