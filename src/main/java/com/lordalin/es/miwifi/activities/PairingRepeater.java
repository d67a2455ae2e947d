/*
 * Collects the password for a newly found repeater whose IP is held in
 * MyWifiApplication.newAmpliFound, then logs into it and registers it as a new BasePort of the
 * current profile. Submitting shows a full-screen loading dialog and starts a background task that
 * resolves the repeater MAC, guesses its manufacturer, logs in through RouterAccess, and on
 * success appends the port, persists the profile and refreshes devices. onPostExecute then closes
 * the dialog and opens the map landing, the green success screen or the pink error screen. The
 * static newAmpliFound is shared state: onCreate and the task read it, and the task clears it on
 * success or when the repeater is not in the device list.
 */
package com.lordalin.es.miwifi.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.implementation.routers.UnknownRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

public class PairingRepeater extends BaseActivity {

    private Button pairingDone;
    private NestedScrollView nsv;
    private EditText editTxt;

    /**
     * Intent extra key read by PairingRepeaterPinkSplashScreen; its boolean is true only when the
     * guessed manufacturer was AMPLI_MITRASTAR_V2 or AMPLI_ASKEY_V2.
     */
    public static final String MANUFACTURER_V2 = "MANUFACTURER_V2";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing_repeater);
        AnalyticsManager.sendScreenViewEvent("LoginAmpli", this.getClass().getSimpleName());
        nsv = findViewById(R.id.pairingRepeaterScroll);
        pairingDone = findViewById(R.id.btnPairingDone);
        if(pairingDone!=null) {
            // A null transformation method removes the button's default text transformation, so
            // the label shows exactly as written.
            pairingDone.setTransformationMethod(null);
            // Stays hidden until showBtnAndPerformScroll reveals it.
            pairingDone.setVisibility(View.GONE);
        }

        editTxt = findViewById(R.id.editTextPairingRepeater);
        if (editTxt != null) {
            editTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // Submits on either a hardware Enter key event or the keyboard's Done action;
                    // returning false leaves the event unconsumed, so default editor handling
                    // still runs.
                    if ((event != null
                            && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        onPasswordProvided(null);
                    }
                    return false;
                }
            });
        }
        editTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every text change, so one analytics event is sent per keystroke or
                // paste.
                AnalyticsManager.sendSimpleClickEvent("LoginAmpli", "EnterAmpliPassword");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        String mac = NetworkServicesAccess.getMacFromArpCache(MyWifiApplication.newAmpliFound);
        if (mac != null) {
            ((TextView) findViewById(R.id.topPairingRepeaterTip)).setText(this.getString(R.string.pairing_repeater_tip, mac.substring(12, 17).replace(":", "")));
        } else {
            ((TextView) findViewById(R.id.topPairingRepeaterTip)).setText(this.getString(R.string.pairing_repeater_tip, "ABCD"));
        }
    }

    /**
     * Also the click handler for the submit control; the editor listener calls it with a null
     * view. An empty password returns silently with no dialog or message.
     */
    public void onPasswordProvided(View view) {
        final String password = editTxt.getText().toString();
        if (password.isEmpty()) {

            return;
        }
        AnalyticsManager.sendSimpleClickEvent("LoginAmpli", "EnterAmpliPasswordOk");
        final Dialog waitForItDialog = new Dialog(this, R.style.customDialogFullScreen);
        waitForItDialog.setContentView(R.layout.loading_dialog);
        waitForItDialog.show();

        // portManufacturerV2 and newBasePortId are written in doInBackground and read in
        // onPostExecute; AsyncTask makes these writes visible to the UI thread.
        AsyncTask<Void, Void, Boolean> guessManufacturerTask = new AsyncTask<Void, Void, Boolean>() {
            boolean portManufacturerV2=false;
            // Stays -1 if the task fails before reading the port list size; it is only forwarded
            // to the success screen.
            private  int newBasePortId=-1;
            @Override
            protected Boolean doInBackground(Void... voids) {
               BasePort newPort = new BasePort();
                try {
                    NetworkServicesAccess.getCurrentWifiNetworkInfo();
                    Profile currentProfile = MyWifiApplication.getCurrentProfile();
                    String ip = MyWifiApplication.newAmpliFound;
                    String mac;
                    // In mode without HGU the MAC comes from the local ARP cache; otherwise it
                    // comes from the router's device list, and an unknown IP clears newAmpliFound
                    // and fails the task.
                    if (currentProfile.isModeWithoutHgu()) {
                        mac = NetworkServicesAccess.getMacFromArpCache(ip);
                    } else {
                        MapDevice repeaterDevice = Devices.getInstance().getDeviceByIp(ip, false);
                        if (repeaterDevice == null) {
                            MyWifiApplication.newAmpliFound = null;
                            return false;
                        }
                        mac = repeaterDevice.getMac();
                    }
                    // Only the manufacturer probe differs by flavor: Colombia uses
                    // guessManufacturerBasePort and the rest use guessManufacturer, both
                    // constructed with an empty password.
                    RouterManufacturer routerManufacturer = Flavor.isColombia()?new UnknownRouterWebAccess(ip, "", MyWifiApplication.routerIntegration).guessManufacturerBasePort():new UnknownRouterWebAccess(ip, "", MyWifiApplication.routerIntegration).guessManufacturer();

                    if(routerManufacturer.equals(RouterManufacturer.AMPLI_MITRASTAR_V2) || routerManufacturer.equals(RouterManufacturer.AMPLI_ASKEY_V2)){
                        portManufacturerV2=true;
                    }
                    // Start login attempt using the guessed manufacturer
                    int basePortListSize = currentProfile.getBasePortList().size();
                    // The new id is the current list size, i.e. the next index: a profile with 2
                    // ports gives id 2. It is set before login so onPostExecute has it.
                    newBasePortId = basePortListSize;
                    RouterAccess access;
                    access = new RouterAccess(routerManufacturer, ip, password, newPort, MyWifiApplication.routerIntegration);
                    // A failed login throws, so one catch block handles both failed logins and
                    // exceptions, records them to Crashlytics and returns false.
                    if (access.doLogin()) {
                        // Correct Login!

                        // Update new port status
                        newPort.setOnline(true);
                        newPort.setId(basePortListSize);
                        newPort.setIp(ip);
                        newPort.setAccess(access);
                        newPort.setMacSeenByRouter(mac);
                        Log.d("Android_Q","MAC for new Ampli: "+mac);
                        newPort.setRouterManufacturer(routerManufacturer);
                        // IMPORTANT! Add password to new Ampli
                        newPort.setPassword(password);

                        // The wifi configuration is fetched before the port is added, so if this
                        // call throws, the profile and its stored copy stay unchanged.
                        BothBaseWifi bothWifi = access.getBothBaseWifiConfiguration();
                        newPort.setNormalWifi(bothWifi.getBaseWifi());
                        newPort.setWifiPlus(bothWifi.getBaseWifi5G());
                        currentProfile.getBasePortList().add(newPort);
                        // Persists after the add so the stored profile includes the new port.
                        PreferencesStorage.persistCurrentProfile();
                        // Cleared only after persisting, so the same IP is not offered for pairing
                        // again.
                        MyWifiApplication.newAmpliFound = null;
                        // Refresh devices data so new ampli with its devices appear in main map
                        Devices.getInstance().refresh();
                    } else {
                        // throw an exception so the process ends with the error screen
                        throw new RuntimeException("Login failed");
                    }
                    return true;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("ParingRouter", "ERROR", e);
                    newPort.setOnline(false);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                // Closes the dialog before any navigation, on both outcomes.
                waitForItDialog.cancel();
                if (result) {
                    Intent i;
                    // Mode without HGU goes straight to the map landing with no login event or
                    // port id; otherwise a success event is sent and the green splash receives
                    // BASEPORT_ID.
                    if(MyWifiApplication.getCurrentProfile().isModeWithoutHgu()){
                         i = new Intent(PairingRepeater.this, ConnectedMapMainLanding.class);
                    } else{
                        sendLoginEvent(NetworkServicesAccess.getCurrentGatewayMac(),true);

                         i = new Intent(PairingRepeater.this, SuccessfulRepeaterPairingGreenSplashScreen.class);
                         i.putExtra("BASEPORT_ID", newBasePortId);
                    }
                    PairingRepeater.this.startActivity(i);
                    PairingRepeater.this.finish();
                } else {
                    // Every failure, including a repeater missing from the device list, ends on
                    // the pink screen with the V2 flag for its router image.
                    sendLoginEvent(NetworkServicesAccess.getCurrentGatewayMac(),false);
                    PairingRepeater.this.startActivity(new Intent(PairingRepeater.this,
                            PairingRepeaterPinkSplashScreen.class).putExtra(MANUFACTURER_V2,portManufacturerV2));
                    AnalyticsManager.sendErrorEvent("pairingAmpli","LoginAmpli");
                    PairingRepeater.this.finish();
                }            }
        };
        guessManufacturerTask.execute();
    }


    /**
     * Reveals the hidden done button and flings the scroll view at velocity 10000 to bring the
     * lower content into view.
     */
    public void showBtnAndPerformScroll(View view) {
        pairingDone.setVisibility(View.VISIBLE);
        if (nsv != null) {
            nsv.fling(10000);
        }
    }
    /**
     * Flings the scroll view at velocity 2000 and toggles the soft keyboard, showing it if hidden
     * and hiding it if shown.
     */
    public void screenTapped(View v) {
        nsv.fling(2000);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Success sends "loginOk" with page name, sign-up method, device type and router MAC; failure
     * sends "loginError" with only device type and MAC.
     */
    private void sendLoginEvent(String mac_router, boolean success){
        if(success) {
            AnalyticsManager.sendMultiClickEvent("loginOk", new String[][]{{"pageName", "Login"},
                    {"sign_up_method", "1"},
                    {"ROUTER_AMPLI", "AMPLI"},
                    {"ROUTER_MAC", mac_router}});
        }else{
            AnalyticsManager.sendMultiClickEvent("loginError", new String[][]{
                            {"ROUTER_AMPLI", "AMPLI"},
                            {"ROUTER_MAC", mac_router}});
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The Back analytics event is sent after the default back handling has run.
        AnalyticsManager.sendSimpleClickEvent("LoginAmpli", "Back");
        PairingRepeater.this.finish();
    }
}
