/*
 * Shows one repeater of the current profile read-only and lets the user share its WiFi credentials
 * or restart it. onCreate looks the repeater up by the index in its launch intent, then fills the
 * toolbar and the device count. It inflates the name and password rows into each WiFi block the
 * launch mode keeps, then wires the buttons. The share buttons build a text intent from the chosen
 * BaseWifi, while restart goes through a confirmation dialog and an AsyncTask on the repeater's
 * own access. The base class's offlineMode flag decides whether a restart is attempted at all.
 */
package com.lordalin.es.miwifi.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.databinding.ActivityMyRepeaterBinding;
import com.lordalin.es.miwifi.databinding.MyRepeaterWifiNameStatusViewBinding;
import com.lordalin.es.miwifi.databinding.MyRepeaterWifiPasswordViewBinding;
import com.lordalin.es.miwifi.databinding.MyRepeaterWifiPlusNameStatusViewBinding;
import com.lordalin.es.miwifi.databinding.MyRepeaterWifiPlusPasswordViewBinding;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.logic.MyRepeaterLaunchModes;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

/**
 * One repeater (base port) of the current profile: its WiFi and WiFi Plus with their passwords,
 * each shareable, the devices connected through repeaters, and a restart of the repeater. The
 * "AMPLI_ID" extra is the port's position in the profile's base port list; the "mode" extra
 * (MyRepeaterLaunchModes) says which of its WiFis to show, both unless it names only one.
 */
public class MyRepeater extends WifiRequiredAppCompatActivity {

    /**
     * Screen name sent with every analytics event here, so the views, clicks and errors of this
     * screen group together.
     */
    private static final String SCREEN_NAME = "MiAmplificador";
    private ActivityMyRepeaterBinding binding;
    /**
     * Set once in onCreate and read later by the share and restart listeners, so it must stay the
     * repeater picked by the launch index.
     */
    private BasePort basePort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyRepeaterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsManager.sendScreenViewEvent(SCREEN_NAME, getClass().getSimpleName());

        // Index into the profile's base port list; it must be in range, since get below throws for
        // an index past the list end. A missing extra falls back to 0, the first repeater.
        int id = getIntent().getIntExtra("AMPLI_ID", 0);
        // With no mode extra this default matches neither check below, so both WiFi blocks are
        // filled.
        int mode = getIntent().getIntExtra("mode", MyRepeaterLaunchModes.BASE_PORT_WITH_ROUTER.getValue());
        basePort = MyWifiApplication.getCurrentProfile().getBasePortList().get(id);

        // Ids start at 0 but labels at 1, as in the network screen's list.
        binding.toolbarTitle.setText(getString(R.string.repeater_word, String.valueOf(id + 1)));
        // Counts every device on any repeater WiFi or WiFi Plus, not only this repeater: 3 devices
        // on AMPLIFIER_WIFI and 2 on AMPLIFIER_WIFI_PLUS show 5.
        int connectedDevices = Devices.getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI) + Devices.getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI_PLUS);
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so 1 selects the singular text and prints 1.
        binding.topRepeaterDeviceCountHeader.setText(getResources().getQuantityString(R.plurals.connected_device_count_plural_uncolored_short, connectedDevices, connectedDevices));

        // Only the WiFi Plus mode hides the normal WiFi block; every other mode value fills it.
        if (mode == MyRepeaterLaunchModes.BASE_PORT_WIFI_PLUS.getValue()) {
            binding.basePortWifiBlock.setVisibility(View.GONE);
        } else {
            // attachToRoot true appends the row to the block, so the password row inflated next
            // lands below it.
            MyRepeaterWifiNameStatusViewBinding name = MyRepeaterWifiNameStatusViewBinding.inflate(getLayoutInflater(), binding.basePortWifiBlock, true);
            name.tvRepeaterWifiName.setText(basePort.getNormalWifi().getWifiSsid());
            name.repeaterWifiSwitch.setChecked(basePort.isNormalWifiEnabled());
            // The switch only mirrors the enabled state; disabling it and hiding the edit icon
            // keep this screen read-only.
            name.repeaterWifiSwitch.setEnabled(false);
            name.ivEditGray.setVisibility(View.GONE);
            MyRepeaterWifiPasswordViewBinding password = MyRepeaterWifiPasswordViewBinding.inflate(getLayoutInflater(), binding.basePortWifiBlock, true);
            password.tvRepeaterWifiPassword.setText(basePort.getNormalWifi().getWifiPassword());
            password.ivEditGray.setVisibility(View.GONE);
            // The lambda reads basePort when clicked and shares whatever WiFi the field holds
            // then.
            password.btnWifiShare.setOnClickListener(v -> share(basePort.getNormalWifi(), "ShareAmpliWiFiPwdNative"));
        }

        // Mirror of the check above: only the plain WiFi mode hides the WiFi Plus block.
        if (mode == MyRepeaterLaunchModes.BASE_PORT_WIFI.getValue()) {
            binding.basePortWifiPlusBlock.setVisibility(View.GONE);
        } else {
            MyRepeaterWifiPlusNameStatusViewBinding name = MyRepeaterWifiPlusNameStatusViewBinding.inflate(getLayoutInflater(), binding.basePortWifiPlusBlock, true);
            name.tvRepeaterWifiPlusName.setText(basePort.getWifiPlus().getWifiSsid());
            name.repeaterWifiPlusSwitch.setChecked(basePort.isWifiPlusEnabled());
            name.repeaterWifiPlusSwitch.setEnabled(false);
            name.ivEditGray.setVisibility(View.GONE);
            MyRepeaterWifiPlusPasswordViewBinding password = MyRepeaterWifiPlusPasswordViewBinding.inflate(getLayoutInflater(), binding.basePortWifiPlusBlock, true);
            password.tvRepeaterWifiPlusPassword.setText(basePort.getWifiPlus().getWifiPassword());
            password.ivEditGray.setVisibility(View.GONE);
            password.btnWifiPlusShare.setOnClickListener(v -> share(basePort.getWifiPlus(), "ShareAmpliWiFiPlusPwdNative"));
        }

        // Closing the tip only hides the view in this instance; nothing here stores that choice.
        binding.btnCloseSpeedTestSummary.setOnClickListener(v -> binding.rlRepeaterProTip.setVisibility(View.GONE));
        binding.backButton.setOnClickListener(v -> {
            AnalyticsManager.sendSimpleClickEvent(SCREEN_NAME, "Back");
            onBackPressed();
        });
        binding.btnResetRepeater.setOnClickListener(v -> restartRepeater());
    }

    /** Sends the WiFi's name and password as text through the system share sheet. */
    private void share(BaseWifi wifi, String clickId) {
        AnalyticsManager.sendSimpleClickEvent(SCREEN_NAME, clickId);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The text is the share_pass_desc resource with the SSID as its first argument and the
        // password as its second.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_pass_desc, wifi.getWifiSsid(), wifi.getWifiPassword()));
        // createChooser makes the system show the app picker each time instead of reusing a
        // default app.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_wifi_via)));
    }

    /** Asks first, as the router's restart does; offline only the click is recorded. */
    private void restartRepeater() {
        AnalyticsManager.sendSimpleClickEvent(SCREEN_NAME, "Reiniciar");
        // offlineMode comes from the launch extra and may be set later by checkWifiAndProfile in
        // onResume; when it is on, only the click is recorded and no dialog or request follows.
        if (offlineMode) {
            return;
        }
        final Dialog confirmDialog = new Dialog(this, R.style.customDialogStyle);
        confirmDialog.setContentView(R.layout.my_router_reset_dialog);
        confirmDialog.findViewById(R.id.btnCancel).setOnClickListener(v -> confirmDialog.dismiss());
        confirmDialog.findViewById(R.id.btnAccept).setOnClickListener(v -> {
            // The confirmation closes before the full-screen wait dialog shows, so only one dialog
            // is on screen.
            confirmDialog.dismiss();
            final Dialog waitForItDialog = new Dialog(this, R.style.customDialogFullScreen);
            waitForItDialog.setContentView(R.layout.my_router_router_reset_executing_dialog);
            waitForItDialog.show();
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {
                    try {
                        // Runs on the background thread because it reaches the repeater over the
                        // network; a RouterException becomes false so the failure is handled on
                        // the main thread.
                        basePort.getAccess().rebootRooter();
                        return true;
                    } catch (RouterException e) {
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean restarted) {
                    // The wait dialog is closed on both outcomes; a successful restart shows
                    // nothing more.
                    waitForItDialog.dismiss();
                    if (!restarted) {
                        AnalyticsManager.sendErrorEvent("genericError", SCREEN_NAME);
                        // Goes through the base class's startActivity, so the error screen
                        // receives the current offline flag.
                        startActivity(new Intent(MyRepeater.this, PinkGenericErrorScreen.class));
                    }
                }
            }.execute();
        });
        confirmDialog.show();
    }
}
