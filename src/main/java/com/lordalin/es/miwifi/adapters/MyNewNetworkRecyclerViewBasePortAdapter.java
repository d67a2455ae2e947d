/*
 * Fills a RecyclerView with one row per repeater base port. Each row shows a normal Wi-Fi block
 * and, when the port has ethernet and Wi-Fi Plus enabled, a Wi-Fi Plus block, each with its SSID,
 * masked password, strength icon and connected-device count. Each row's holder opens edit dialogs
 * for name and password, plus a share dialog, and these look the port up again in the current
 * profile by the bound id. An edit writes the value to the device through the port's access object
 * on an AsyncTask, then updates the in-memory model, tries to bring the phone back onto the
 * network if it was on it, and persists the profile. The connection flags are computed on the UI
 * thread when a dialog opens and read later by that dialog's background task.
 */
package com.lordalin.es.miwifi.adapters;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.activities.GenerateQrScreen;
import com.lordalin.es.miwifi.activities.MyNewNetwork;
import com.lordalin.es.miwifi.activities.PinkGenericErrorScreen;
import com.lordalin.es.miwifi.activities.PinkSSIDorPasswordValidationFail;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.util.AnalyticsConstants;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.es.miwifi.util.PasswordUtil;
import com.lordalin.es.miwifi.util.Wifi;

import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;

import java.util.List;

/**
 * Binds BasePort items to rows. The adapter itself only inflates, binds and formats password
 * analytics events; editing and sharing state lives in each holder.
 */
public class MyNewNetworkRecyclerViewBasePortAdapter extends RecyclerView.Adapter<MyNewNetworkRecyclerViewBasePortAdapter.MyNewNetworkRecyclerViewHolder> {

    /**
     * Rows and getItemCount read this list, while the holder's dialogs read ports from the current
     * profile's list, indexed by the id taken from here.
     */
    private List<BasePort> basePorts;
    /**
     * Declared as AppCompatActivity but set only from the MyNewNetwork passed to the constructor.
     * It supplies resources, system services, the context for every dialog, and startActivity for
     * each screen change.
     */
    private AppCompatActivity myNewNetwork;
    /**
     * In the two password dialogs this chooses between the suggestion-based reconnection in
     * changeWifiDataAndReconnect and editing the current WifiConfiguration directly.
     */
    private boolean isAndroidQorMore;
    /**
     * Tag for the reconnection logs of the Android Q path; the edit tasks log their own
     * reconnection warnings under a separate tag.
     */
    private final String LOG_TAG = "BPRecycler";

    /**
     * Stores the three arguments as given, without checks; getItemCount reads the list directly.
     */
    public MyNewNetworkRecyclerViewBasePortAdapter(MyNewNetwork myNewNetwork, List<BasePort> basePorts, boolean isAndroidQorMore) {
        this.basePorts = basePorts;
        this.myNewNetwork = myNewNetwork;
        this.isAndroidQorMore = isAndroidQorMore;
    }

    @Override
    public MyNewNetworkRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // holder constructor then looks up the views and wires every click listener once per
        // holder, not once per bind.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_new_network_base_port_network_view, parent, false);
        return new MyNewNetworkRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyNewNetworkRecyclerViewHolder holder, int position) {

        // baseID is what the holder's listeners pass to the dialogs, which use it as an index into
        // the current profile's base port list. A port's id must therefore equal its position in
        // that list.
        holder.baseID = basePorts.get(position).getId();

        BasePort basePort = basePorts.get(position);
        // Both passwords are masked again and both eye icons reset on every bind, because a
        // recycled holder may still show a password in clear from its previous row. The visibility
        // flags are reset with them so that the next tap reveals the password.
        holder.isBpWifiPwVisible = false;
        holder.tvWifiPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
        holder.hidePwWifiBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye));
        holder.isBpWifiPlusPwVisible = false;
        holder.tvWifiPlusPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
        holder.hidePwPlusBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye));
        // Both getters are dereferenced before the blocks are chosen, so a port needs non-null
        // normal Wi-Fi and Wi-Fi Plus objects even when one of its blocks stays hidden.
        String normalWifiPassword = basePort.getNormalWifi().getWifiPassword();
        String wifiPlusWifiPassword = basePort.getWifiPlus().getWifiPassword();

        boolean showBasicPortBlock = false;
        boolean showWifiPlusBlock = false;

        holder.basePortWifiPlusBlock.setVisibility(View.GONE);
        holder.basePortWifiBlock.setVisibility(View.GONE);

        // Wi-Fi Plus appears only when the port reports both an ethernet connection and Wi-Fi Plus
        // enabled. If either is false, the block stays GONE from the reset above.
        if (basePorts.get(position).isEthernetConnected() && basePorts.get(position).isWifiPlusEnabled()) {

            showWifiPlusBlock = true;

            holder.basePortWifiPlusBlock.setVisibility(View.VISIBLE);

            // Ports are numbered from one for display: an id of 0 is passed as "1" to the
            // base_port_wifi_plus string, and an id of 2 as "3".
            holder.tvWifiPlus.setText(myNewNetwork.getString(R.string.base_port_wifi_plus, String.valueOf(basePorts.get(position).getId() + 1)));

            holder.tvWifiPlusTitle.setText(basePort.getWifiPlus().getWifiSsid());
            // The label shows the ellipsized form of the password; the dialogs and share paths
            // read the full password from the model instead.
            holder.tvWifiPlusPassTitle.setText(PasswordUtil.ellipsizePassword(wifiPlusWifiPassword));

            // Besides setting the icon, this sends a strength analytics event each time the block
            // is bound, not only when the user acts.
            holder.setPasswordStrengthImage(wifiPlusWifiPassword, holder.wifiPlusPwStrength, AnalyticsConstants.WifiType.AmpliWiFiPlus);

            //Devices
            holder.connectedDevicesPlusCount.setText(this.myNewNetwork.getResources().getQuantityString(R.plurals.connected_device_count_plural_uncolored_short, Devices.getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI_PLUS), Devices.getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI_PLUS)));

        }

        // This check is independent of the one above, since it depends only on
        // isNormalWifiEnabled. A row can therefore show either block, both, or neither.
        if (basePorts.get(position).isNormalWifiEnabled()) {

            showBasicPortBlock = true;

            holder.basePortWifiBlock.setVisibility(View.VISIBLE);

            // Uses the same one-based numbering as the Wi-Fi Plus label, so a port with id 1 is
            // shown as port 2.
            holder.tvWiFi.setText(myNewNetwork.getString(R.string.base_port_wifi, String.valueOf(basePorts.get(position).getId() + 1)));

            holder.tvWifiTitle.setText(basePort.getNormalWifi().getWifiSsid());
            holder.tvWifiPassTitle.setText(PasswordUtil.ellipsizePassword(normalWifiPassword));

            // Rates the normal password and sends its AmpliWiFi strength event on each bind, in
            // the same way as the Wi-Fi Plus block.
            holder.setPasswordStrengthImage(normalWifiPassword, holder.wifiPwStrength, AnalyticsConstants.WifiType.AmpliWiFi);

            // The count comes from the Devices singleton keyed only by connection type, not from
            // this port, so every row shows the same figure for a given block type. The count is
            // passed twice: once to pick the plural form and once as the format argument, so a
            // count of 1 selects the singular text showing 1.
            holder.connectedDevicesCount.setText(this.myNewNetwork.getResources().getQuantityString(R.plurals.connected_device_count_plural_uncolored_short, Devices.getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI), Devices.getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI)));

        }

        // Each block starts hidden on every bind, and the whole row is hidden when neither
        // block applies.
        if (!showBasicPortBlock && !showWifiPlusBlock) {
            holder.basePortView.setVisibility(View.GONE);
        } else {
            holder.basePortView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Rows with neither block are still counted, because they exist as items whose layout is
        // just GONE.
        return basePorts.size();
    }

    /**
     * Builds the event name by plain concatenation of the action, a Wi-Fi type part and a strength
     * part. For example, ("Change", AmpliWiFi, Strong) gives "ChangeAmpliWiFiPwdStrong", and the
     * empty action used by setPasswordStrengthImage gives names such as "AmpliWiFiPlusPwdWeak". An
     * enum value with no case leaves its part empty.
     */
    private void sendPasswordEvent(String action, AnalyticsConstants.WifiType wifiType, PasswordUtil.Strength strength) {
        String wifiTypeState = "";
        switch (wifiType) {
            case AmpliWiFi:
                wifiTypeState = "AmpliWiFiPwd";
                break;
            case AmpliWiFiPlus:
                wifiTypeState = "AmpliWiFiPlusPwd";
                break;
        }
        String strengthState = "";
        switch (strength) {
            case Weak:
                strengthState = "Weak";
                break;
            case Good:
                strengthState = "Good";
                break;
            case Strong:
                strengthState = "Strong";
                break;
        }
        String eventAction = action + wifiTypeState + strengthState;

        AnalyticsManager.sendEvent(eventAction);
    }

    /**
     * Holds the views of one row plus its edit state: the bound id, the port last opened in a
     * dialog, the dialogs, and the connection flags. The dialog and task code runs inside the
     * holder, so it can update this row's labels after a change.
     */
    public class MyNewNetworkRecyclerViewHolder extends RecyclerView.ViewHolder {

        TextViewMovistarRegular tvWiFi;
        TextViewMovistarRegular tvWifiPlus;
        protected TextViewMovistarRegular tvWifiTitle;
        protected TextViewMovistarRegular tvWifiPassTitle;
        protected TextViewMovistarRegular tvWifiPlusTitle;
        protected TextViewMovistarRegular tvWifiPlusPassTitle;
        protected TextView connectedDevicesCount;
        protected TextView connectedDevicesPlusCount;
        /**
         * Set in onBindViewHolder and read when a listener fires, so taps use the port bound at
         * that moment, not the one bound when the holder was created.
         */
        protected int baseID;
        /**
         * Assigned by each dialog opener and by launchShare from the current profile's list. The
         * background tasks read this field, not a local copy, when they update the model and
         * reconnect.
         */
        BasePort basePort;
        /**
         * Each opener replaces its field with a new Dialog. The field lets the inner listeners and
         * the task's onPostExecute dismiss the dialog that started the change.
         */
        Dialog changeRepeaterWifiNameDialog = null;
        Dialog changeRepeaterWifiPasswordDialog = null;
        Dialog changeRepeaterWifiPlusNameDialog = null;
        Dialog changeRepeaterWifiPlusPasswordDialog = null;
        Dialog shareOptionsDialog = null;
        protected RelativeLayout basePortView;
        protected LinearLayout basePortWifiBlock;
        protected LinearLayout basePortWifiPlusBlock;
        protected ImageView hidePwWifiBtn;
        protected ImageView hidePwPlusBtn;
        private ImageView wifiPwStrength;
        private ImageView wifiPlusPwStrength;

        /**
         * Computed by setIsConnectedToBasePort on the UI thread when a dialog opens, and read by
         * that dialog's background task to decide whether to reconnect the phone.
         */
        private boolean amIConnectedToBasePortWiFi = false;
        private boolean amIConnectedToBasePortWiFiPlus = false;
        /**
         * Track whether each password is shown in clear; they drive the eye toggles below and are
         * reset to false on every bind.
         */
        private boolean isBpWifiPwVisible = false;
        private boolean isBpWifiPlusPwVisible = false;

        public MyNewNetworkRecyclerViewHolder(View itemView) {
            super(itemView);
            this.tvWiFi = itemView.findViewById(R.id.tvWifi);
            this.tvWifiPlus = itemView.findViewById(R.id.tvWifiPlus);
            this.tvWifiTitle = itemView.findViewById(R.id.tvWifiTitle);
            this.tvWifiPassTitle = itemView.findViewById(R.id.tvWifiPassTitle);
            this.tvWifiPlusTitle = itemView.findViewById(R.id.tvWifiPlusTitle);
            this.tvWifiPlusPassTitle = itemView.findViewById(R.id.tvWifiPlusPassTitle);
            this.connectedDevicesCount = itemView.findViewById(R.id.newBasePortWifiConnectedDevicesCount);
            this.connectedDevicesPlusCount = itemView.findViewById(R.id.newBasePortWifiPlusConnectedDevicesCount);
            this.basePortView = itemView.findViewById(R.id.basePortView);
            this.basePortWifiBlock = itemView.findViewById(R.id.basePortWifiBlock);
            this.basePortWifiPlusBlock = itemView.findViewById(R.id.basePortWifiPlusBlock);
            this.hidePwWifiBtn = itemView.findViewById(R.id.hidePwWifiBtn);
            this.hidePwPlusBtn = itemView.findViewById(R.id.hidePwPlusBtn);
            this.wifiPwStrength = itemView.findViewById(R.id.wifiPwStrength);
            this.wifiPlusPwStrength = itemView.findViewById(R.id.wifiPlusPwStrength);

            // Computed again each time an edit dialog opens.
            setIsConnectedToBasePort();

            // Each of the four edit listeners logs the click and then opens its dialog for baseID.
            // Because wiring happens once here, baseID is read at click time.
            itemView.findViewById(R.id.rlWiFiPortName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditAmpliWiFiName");

                    showRepeaterWifiNameDialog(baseID);
                }
            });

            itemView.findViewById(R.id.rlWiFiPortPwd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditAmpliWiFiPwd");

                    showRepeaterWifiPasswordDialog(baseID);
                }
            });

            itemView.findViewById(R.id.rlWiFiPlusPortName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditAmpliWiFiPlusName");

                    showRepeaterWifiPlusNameDialog(baseID);
                }
            });

            itemView.findViewById(R.id.rlWiFiPlusPortPwd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditAmpliWiFiPlusPwd");

                    showRepeaterWifiPlusPasswordDialog(baseID);
                }
            });

            // false shares the normal Wi-Fi and true shares the Wi-Fi Plus, both for the port
            // bound to this row.
            itemView.findViewById(R.id.ivSharePort).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    launchShare(baseID, false);
                }
            });

            itemView.findViewById(R.id.ivSharePortPlus).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    launchShare(baseID, true);
                }
            });

            // Switches between clear and masked text. HideReturnsTransformationMethod shows the
            // characters as typed, and the icon becomes eye-off while the password is visible. The
            // Show or Hide click event is chosen from the state before the toggle.
            hidePwWifiBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isBpWifiPwVisible) {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShowAmpliWiFiPwd");

                        tvWifiPassTitle.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        hidePwWifiBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye_off));
                        isBpWifiPwVisible = true;
                    } else {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "HideAmpliWiFiPwd");

                        tvWifiPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        hidePwWifiBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye));
                        isBpWifiPwVisible = false;
                    }
                }
            });

            // The same toggle for the Wi-Fi Plus password, using its own flag, label and icon.
            hidePwPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isBpWifiPlusPwVisible) {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShowAmpliWiFiPlusPwd");

                        tvWifiPlusPassTitle.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        hidePwPlusBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye_off));
                        isBpWifiPlusPwVisible = true;

                    } else {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "HideAmpliWiFiPlusPwd");

                        tvWifiPlusPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        hidePwPlusBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye));
                        isBpWifiPlusPwVisible = false;
                    }
                }
            });
        }

        /**
         * Opens the normal Wi-Fi name editor for the port at index id. It fetches the port,
         * recomputes the connection flags and builds the dialog prefilled with the displayed SSID.
         * It then wires cancel, live enabling of OK, and the submit flow that renames the network
         * on the device and reconnects the phone if it was on that network.
         */
        public void showRepeaterWifiNameDialog(int id){
            AnalyticsManager.sendPopUpEvent("MyNetwork", "EditAmpliWiFiName");

            basePort = MyWifiApplication.getCurrentProfile().getBasePortList().get(id);
            setIsConnectedToBasePort();

            changeRepeaterWifiNameDialog = new Dialog(myNewNetwork, R.style.customDialogStyle);
            changeRepeaterWifiNameDialog.setContentView(R.layout.my_wifi_wifi_name_dialog);

            final EditText etSSIDName = changeRepeaterWifiNameDialog.findViewById(R.id.editTextName);
            etSSIDName.setText(tvWifiTitle.getText().toString());
            // Enter or the IME done action only hides the keyboard and consumes the event;
            // submitting still needs the OK button.
            etSSIDName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                            (actionId == EditorInfo.IME_ACTION_DONE))
                    {
                        InputMethodManager imm = (InputMethodManager)myNewNetwork.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSSIDName.getWindowToken(), 0);
                        handled = true;
                    }
                    return handled;
                }
            });

            // The comparison uses the label text, not the model, so whatever the row currently
            // shows is treated as the existing name.
            final String previousSSID = tvWifiTitle.getText().toString();

            Button buttonCancel = changeRepeaterWifiNameDialog.findViewById(R.id.btnCancel);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel");
                    changeRepeaterWifiNameDialog.dismiss();
                }
            });

            final Button confirm = changeRepeaterWifiNameDialog.findViewById(R.id.btnAccept);

            // OK is shown only while the field has text. Clearing the field hides OK, so an empty
            // name cannot be submitted from this dialog.
            etSSIDName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s != null && !s.toString().isEmpty()) {
                        confirm.setVisibility(View.VISIBLE);
                    } else {
                        confirm.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK");
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeAmpliWiFiName");

                    // An unchanged name just closes the dialog, with no call to the device.
                    if (!previousSSID.equals(etSSIDName.getText().toString())) {

                        // Validation runs after the analytics clicks have been sent. A rejected
                        // name opens the validation failure screen and returns before any dismiss,
                        // so the edit dialog stays open for correction.
                        if (!Wifi.isValidSsid(etSSIDName.getText().toString())) {
                            AnalyticsManager.sendErrorEvent("personalizarError", "MiAmplificador");

                            Intent intent = new Intent(myNewNetwork, PinkSSIDorPasswordValidationFail.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myNewNetwork.startActivity(intent);
                            return;
                        }

                        final String newSsid = etSSIDName.getText().toString();

                        // The full-screen loading dialog is shown on the UI thread before the task
                        // starts, and each return path of doInBackground cancels it.
                        final Dialog waitForItDialog = new Dialog(myNewNetwork, R.style.customDialogFullScreen);

                        final WifiManager wifiManager = (WifiManager) myNewNetwork.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                        waitForItDialog.setContentView(R.layout.loading_dialog);
                        waitForItDialog.show();

                        // Result contract: null after a device error, with routerException set;
                        // false when the new name is saved but the phone could not rejoin; true
                        // otherwise. onPostExecute tests routerException first, so the null result
                        // is never unboxed.
                        new AsyncTask<Void, Void, Boolean>() {
                            // Written in doInBackground and read in onPostExecute; AsyncTask runs
                            // these in order, so the UI thread sees the value set in the
                            // background.
                            private boolean routerException;
                            NetworkServicesAccess.WifiConnectedTo connectedTo = null;
                            @Override
                            protected Boolean doInBackground(Void... params) {
                                try {
                                    // The device is changed first. If it throws, neither the model
                                    // nor the stored profile is touched.
                                    basePort.getAccess().setNormalWifiSsid(newSsid);
                                } catch (ConnectionAbortException | RouterException e) {
                                    routerException = true;
                                    waitForItDialog.cancel();
                                    return null;
                                }
                                Logtrust.log(Logtrust.Action.MODIFY_SSID_PORT, null);

                                // The in-memory model is updated before any reconnection attempt.
                                // On a WifiNotFoundException below it already holds the new SSID,
                                // and the profile is persisted on that path too.
                                basePort.getNormalWifi().setWifiSsid(newSsid);

                                // amIConnectedToBasePortWiFi was set when the dialog was opened.
                                if (amIConnectedToBasePortWiFi) {
                                    try {
                                        // Waits for the new SSID to appear, joins it with the
                                        // unchanged password and then checks the connection. A
                                        // WifiNotFoundException from any of these steps is handled
                                        // below as a failed reconnection.
                                        NetworkServicesAccess.waitNetworkVisible(wifiManager, newSsid);
                                        NetworkServicesAccess.connectToSsid(newSsid, basePort.getNormalWifi().getWifiPassword());

                                        NetworkServicesAccess.ensureConnected(newSsid);
                                    } catch (WifiNotFoundException e) {
                                        Log.w("MyNewRepeater", "Could not reconnect automatically to the wifi");

                                        connectedTo = e.getConnectedTo();
                                        PreferencesStorage.persistCurrentProfile();
                                        waitForItDialog.cancel();
                                        return false;
                                    }
                                }

                                PreferencesStorage.persistCurrentProfile();

                                waitForItDialog.cancel();

                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);

                                // On a device failure only the error screen is started; the edit
                                // dialog stays open with the new name still typed.
                                if (routerException){
                                    AnalyticsManager.sendErrorEvent("genericError", "MiAmplificador");

                                    Intent intent = new Intent(myNewNetwork, PinkGenericErrorScreen.class);
                                    myNewNetwork.startActivity(intent);
                                }
                                else {
                                    // false means the phone is no longer on the renamed network,
                                    // so a dialog showing the port's password is opened for a
                                    // manual reconnect.
                                    if (!aBoolean) {
                                        summonWifiChangedDialog(basePort.getNormalWifi().getWifiPassword());
                                    }

                                    // The label is updated on both true and false, because in both
                                    // cases the device and the model already hold the new name.
                                    tvWifiTitle.setText(newSsid);

                                    changeRepeaterWifiNameDialog.dismiss();
                                }
                            }
                        }.execute();
                    }
                    else {
                        changeRepeaterWifiNameDialog.dismiss();
                    }
                }
            });

            changeRepeaterWifiNameDialog.show();
        }

        /**
         * Works the same way as the normal name editor, but for Wi-Fi Plus. It uses the Wi-Fi Plus
         * label and model, calls set5GWifiSsid on the device, and reconnects only when
         * amIConnectedToBasePortWiFiPlus is set.
         */
        public void showRepeaterWifiPlusNameDialog(int id){
            AnalyticsManager.sendPopUpEvent("MyNetwork", "EditAmpliWiFiPlusName");

            basePort = MyWifiApplication.getCurrentProfile().getBasePortList().get(id);
            setIsConnectedToBasePort();

            changeRepeaterWifiPlusNameDialog = new Dialog(myNewNetwork, R.style.customDialogStyle);
            changeRepeaterWifiPlusNameDialog.setContentView(R.layout.my_repeater_wifi_plus_name_dialog);

            final EditText etSSIDPlusName = changeRepeaterWifiPlusNameDialog.findViewById(R.id.editTextName);
            etSSIDPlusName.setText(tvWifiPlusTitle.getText().toString());
            etSSIDPlusName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                            (actionId == EditorInfo.IME_ACTION_DONE))
                    {
                        InputMethodManager imm = (InputMethodManager)myNewNetwork.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSSIDPlusName.getWindowToken(), 0);
                        handled = true;
                    }
                    return handled;
                }
            });

            final String previousPlusSSID = tvWifiPlusTitle.getText().toString();

            Button buttonCancel = changeRepeaterWifiPlusNameDialog.findViewById(R.id.btnCancel);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel");
                    changeRepeaterWifiPlusNameDialog.dismiss();
                }
            });

            final Button confirm = changeRepeaterWifiPlusNameDialog.findViewById(R.id.btnAccept);

            etSSIDPlusName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s != null && !s.toString().isEmpty()) {
                        confirm.setVisibility(View.VISIBLE);
                    } else {
                        confirm.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK");
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeAmpliWiFiPlusName");

                    if (!previousPlusSSID.equals(etSSIDPlusName.getText().toString())) {

                        if (!Wifi.isValidSsid(etSSIDPlusName.getText().toString())) {
                            AnalyticsManager.sendErrorEvent("personalizarError", "MiAmplificador");

                            Intent intent = new Intent(myNewNetwork, PinkSSIDorPasswordValidationFail.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myNewNetwork.startActivity(intent);
                            return;
                        }

                        final String newSsid = etSSIDPlusName.getText().toString();

                        final Dialog waitForItDialog = new Dialog(myNewNetwork, R.style.customDialogFullScreen);

                        final WifiManager wifiManager = (WifiManager) myNewNetwork.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                        waitForItDialog.setContentView(R.layout.loading_dialog);
                        waitForItDialog.show();

                        new AsyncTask<Void, Void, Boolean>() {
                            private boolean routerException;
                            NetworkServicesAccess.WifiConnectedTo connectedTo;

                            @Override
                            protected Boolean doInBackground(Void... params) {
                                try {
                                    // Wi-Fi Plus names are written to the device through the 5G
                                    // setter of the port's access object.
                                    basePort.getAccess().set5GWifiSsid(newSsid);
                                } catch (ConnectionAbortException | RouterException e) {
                                    routerException = true;
                                    waitForItDialog.cancel();
                                    return null;
                                }
                                Logtrust.log(Logtrust.Action.MODIFY_SSID_PORT, null);

                                basePort.getWifiPlus().setWifiSsid(newSsid);

                                // Reconnection is attempted only if the phone was on this port's
                                // Wi-Fi Plus when the dialog opened. Otherwise the rename is saved
                                // and true is returned.
                                if (amIConnectedToBasePortWiFiPlus) {
                                    try {
                                        NetworkServicesAccess.waitNetworkVisible(wifiManager, newSsid);
                                        NetworkServicesAccess.connectToSsid(newSsid, basePort.getWifiPlus().getWifiPassword());

                                        NetworkServicesAccess.ensureConnected(newSsid);
                                    } catch (WifiNotFoundException e) {
                                        Log.w("MyNewRepeater", "Could not reconnect automatically to the wifi");

                                        connectedTo = e.getConnectedTo();
                                        PreferencesStorage.persistCurrentProfile();
                                        waitForItDialog.cancel();
                                        return false;
                                    }
                                }

                                PreferencesStorage.persistCurrentProfile();

                                waitForItDialog.cancel();

                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);

                                if (routerException){
                                    AnalyticsManager.sendErrorEvent("genericError", "MiAmplificador");

                                    Intent intent = new Intent(myNewNetwork, PinkGenericErrorScreen.class);
                                    myNewNetwork.startActivity(intent);
                                }
                                else {
                                    // false opens the manual reconnect dialog with the Wi-Fi Plus
                                    // password, which this rename did not change.
                                    if (!aBoolean) {
                                        summonWifiChangedDialog(basePort.getWifiPlus().getWifiPassword());
                                    }

                                    tvWifiPlusTitle.setText(newSsid);

                                    changeRepeaterWifiPlusNameDialog.dismiss();
                                }
                            }
                        }.execute();
                    }
                    else {
                        changeRepeaterWifiPlusNameDialog.dismiss();
                    }
                }
            });

            changeRepeaterWifiPlusNameDialog.show();
        }

        /**
         * Opens the normal Wi-Fi password editor for the port at index id, prefilled with the
         * stored password and a strength rating that updates while typing. On a valid change it
         * writes the password to the device, then to the model. If the phone was on this network,
         * it reconnects it using the strategy chosen by isAndroidQorMore.
         */
        public void showRepeaterWifiPasswordDialog(int id) {
            AnalyticsManager.sendPopUpEvent("MyNetwork", "EditAmpliWiFiPwd");

            basePort = MyWifiApplication.getCurrentProfile().getBasePortList().get(id);
            setIsConnectedToBasePort();

            changeRepeaterWifiPasswordDialog = new Dialog(myNewNetwork, R.style.customDialogStyle);
            changeRepeaterWifiPasswordDialog.setContentView(R.layout.my_wifi_wifi_password_dialog);

            final EditText etWifiPassword = changeRepeaterWifiPasswordDialog.findViewById(R.id.editTextPassword);
            etWifiPassword.setText(basePort.getNormalWifi().getWifiPassword());
            etWifiPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                            (actionId == EditorInfo.IME_ACTION_DONE))
                    {
                        InputMethodManager imm = (InputMethodManager)myNewNetwork.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etWifiPassword.getWindowToken(), 0);
                        handled = true;
                    }
                    return handled;
                }
            });

            final ImageView passwordStrength = changeRepeaterWifiPasswordDialog.findViewById(R.id.ivPasswordStrength);
            final TextViewMovistarBold strengthText = changeRepeaterWifiPasswordDialog.findViewById(R.id.tvPasswordStrength);

            // The comparison value is the stored password of this port. The edit field starts
            // with that same text. If the
            // field still equals it on OK, the dialog just closes without contacting the device.
            final String previousPassword = basePort.getNormalWifi().getWifiPassword();

            // The strength label and icon start out rated on that password.
            setPasswordDialogImage(previousPassword, strengthText, passwordStrength, AnalyticsConstants.WifiType.AmpliWiFi);

            Button buttonCancel = changeRepeaterWifiPasswordDialog.findViewById(R.id.btnCancel);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel");
                    changeRepeaterWifiPasswordDialog.dismiss();
                }
            });

            final Button confirm = changeRepeaterWifiPasswordDialog.findViewById(R.id.btnAccept);

            etWifiPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String pw = s.toString();
                    // OK is enabled at 8 or more characters. For example, "abc12345" (8
                    // characters) turns OK green and clickable and gets rated, while "abc1234" (7
                    // characters) greys OK out, hides the label and shows the no-strength icon.
                    // Disabling changes only clickability and colour, not visibility.
                    if (s != null && !pw.isEmpty() && s.length() >= 8) {
                        confirm.setTextColor(myNewNetwork.getResources().getColor(R.color.pine_green));
                        confirm.setVisibility(View.VISIBLE);
                        confirm.setClickable(true);
                        strengthText.setVisibility(View.VISIBLE);

                        setPasswordDialogImage(pw, strengthText, passwordStrength, AnalyticsConstants.WifiType.AmpliWiFi);
                    } else {
                        confirm.setTextColor(myNewNetwork.getResources().getColor(R.color.lightest_gray));
                        confirm.setClickable(false);
                        strengthText.setVisibility(View.GONE);
                        passwordStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.no_strength));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK");
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeAmpliWiFiPwd");

                    // An unchanged password closes the dialog without contacting the device.
                    if (!previousPassword.equals(etWifiPassword.getText().toString())) {

                        // The change event with its strength is sent before validation, so a
                        // password that is then rejected is still counted as a change.
                        sendPasswordEvent("Change", AnalyticsConstants.WifiType.AmpliWiFi, PasswordUtil.getStrength(etWifiPassword.getText().toString()));

                        // A rejected password opens the validation failure screen and leaves the
                        // editor open with its text.
                        if (!Wifi.isValidPassword(etWifiPassword.getText().toString())) {
                            AnalyticsManager.sendErrorEvent("personalizarError", "MiAmplificador");

                            Intent intent = new Intent(myNewNetwork, PinkSSIDorPasswordValidationFail.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myNewNetwork.startActivity(intent);

                            return;
                        }

                        final String newPassword = etWifiPassword.getText().toString();

                        final Dialog waitForItDialog = new Dialog(myNewNetwork, R.style.customDialogFullScreen);
                        final WifiManager wifiManager = (WifiManager) myNewNetwork.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // Read on the UI thread before the task starts. This is the configuration
                        // of the network the phone is on at the moment OK is pressed, and the
                        // pre-Q path edits it in place.
                        final WifiConfiguration wifiConfig = NetworkServicesAccess.getCurrentWifiConfiguration(wifiManager);

                        waitForItDialog.setContentView(R.layout.loading_dialog);
                        waitForItDialog.show();

                        new AsyncTask<Void, Void, Boolean>() {
                            private boolean routerException;

                            @Override
                            protected Boolean doInBackground(Void... params) {
                                try {
                                    // The device is written first, and the model is updated only
                                    // after that call returns without an exception.
                                    basePort.getAccess().setNormalWifiPassword(newPassword);
                                } catch (ConnectionAbortException | RouterException e) {
                                    routerException = true;
                                    waitForItDialog.cancel();
                                    return null;
                                }

                                basePort.getNormalWifi().setWifiPassword(newPassword);

                                // Runs only when the phone was on this port's normal Wi-Fi when
                                // the dialog opened. Otherwise the profile is persisted and true
                                // is returned without touching the phone's connection.
                                if (amIConnectedToBasePortWiFi) {
                                    // Android Q and later: reconnect through a network suggestion with the new credentials
                                    if (isAndroidQorMore) {
                                        Log.d(LOG_TAG, "Android Q changing WiFi password");

                                        // The Q path returns whatever changeWifiDataAndReconnect
                                        // reports, after persisting the profile in either case.
                                        boolean passwordChanged = changeWifiDataAndReconnect(wifiManager, basePort.getNormalWifi().getWifiSsid(), newPassword);
                                        PreferencesStorage.persistCurrentProfile();
                                        waitForItDialog.cancel();
                                        return passwordChanged;
                                    }

                                    // Pre AndroidQ devices
                                    try {
                                        // Pre-Q path: waits for the SSID, then swaps the password
                                        // in the captured configuration. A false from
                                        // changeCurrentPassword ends with the profile saved and
                                        // the manual reconnect dialog shown.
                                        NetworkServicesAccess.waitNetworkVisible(wifiManager, basePort.getNormalWifi().getWifiSsid());

                                        boolean passwordChanged = NetworkServicesAccess.changeCurrentPassword(wifiManager, wifiConfig, newPassword);

                                        if (!passwordChanged) {
                                            PreferencesStorage.persistCurrentProfile();
                                            waitForItDialog.cancel();
                                            return false;
                                        }

                                        // Confirms that the phone is back on the port's SSID. If
                                        // this fails, the catch below saves the profile and
                                        // returns false.
                                        NetworkServicesAccess.ensureConnected(basePort.getNormalWifi().getWifiSsid());
                                    } catch (WifiNotFoundException e) {
                                        Log.w("MyNewRepeater", "Could not reconnect automatically to the wifi");

                                        // On this path the profile is persisted too, because the
                                        // in-memory model already holds the new password.
                                        PreferencesStorage.persistCurrentProfile();
                                        waitForItDialog.cancel();
                                        return false;
                                    }
                                }

                                PreferencesStorage.persistCurrentProfile();
                                waitForItDialog.cancel();

                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);

                                // After a device error the row labels are left alone, so the row
                                // keeps the old masked password.
                                if (routerException) {
                                    AnalyticsManager.sendErrorEvent("genericError", "MiAmplificador");

                                    Intent intent = new Intent(myNewNetwork, PinkGenericErrorScreen.class);
                                    myNewNetwork.startActivity(intent);
                                } else {

                                    // The label and strength icon are refreshed from the edit
                                    // field, which still holds newPassword. The icon refresh also
                                    // sends the strength analytics event.
                                    tvWifiPassTitle.setText(PasswordUtil.ellipsizePassword(etWifiPassword.getText().toString()));
                                    setPasswordStrengthImage(etWifiPassword.getText().toString(), wifiPwStrength, AnalyticsConstants.WifiType.AmpliWiFi);

                                    if (!aBoolean) {
                                        // false shows the new password so the user can copy it and
                                        // rejoin from the system Wi-Fi settings.
                                        summonWifiChangedDialog(newPassword);
                                    }

                                    changeRepeaterWifiPasswordDialog.dismiss();
                                }
                            }
                        }.execute();
                    } else {
                        changeRepeaterWifiPasswordDialog.dismiss();
                    }
                }
            });

            changeRepeaterWifiPasswordDialog.show();
        }

        /**
         * The Wi-Fi Plus counterpart of the password editor. It uses its own layout, strength
         * views and model, the 5G password setter on the device, and the
         * amIConnectedToBasePortWiFiPlus flag.
         */
        public void showRepeaterWifiPlusPasswordDialog(int id){
            AnalyticsManager.sendPopUpEvent("MyNetwork", "EditAmpliWiFiPlusPwd");

            basePort = MyWifiApplication.getCurrentProfile().getBasePortList().get(id);
            setIsConnectedToBasePort();

            changeRepeaterWifiPlusPasswordDialog = new Dialog(myNewNetwork, R.style.customDialogStyle);
            changeRepeaterWifiPlusPasswordDialog.setContentView(R.layout.my_repeater_wifi_plus_password_dialog);

            final EditText etPlusPassword = changeRepeaterWifiPlusPasswordDialog.findViewById(R.id.editTextPassword);
            etPlusPassword.setText(basePort.getWifiPlus().getWifiPassword());
            etPlusPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                            (actionId == EditorInfo.IME_ACTION_DONE))
                    {
                        InputMethodManager imm = (InputMethodManager)myNewNetwork.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etPlusPassword.getWindowToken(), 0);
                        handled = true;
                    }
                    return handled;
                }
            });

            final ImageView passwordStrength = changeRepeaterWifiPlusPasswordDialog.findViewById(R.id.ivRepeaterPlusPasswordStrength);
            final TextViewMovistarBold strengthText = changeRepeaterWifiPlusPasswordDialog.findViewById(R.id.tvRepeaterPlusPasswordStrength);

            final String previousPlusPassword = basePort.getWifiPlus().getWifiPassword();

            setPasswordDialogImage(previousPlusPassword, strengthText, passwordStrength, AnalyticsConstants.WifiType.AmpliWiFiPlus);

            Button buttonCancel = changeRepeaterWifiPlusPasswordDialog.findViewById(R.id.btnCancel);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel");
                    changeRepeaterWifiPlusPasswordDialog.dismiss();
                }
            });

            final Button confirm = changeRepeaterWifiPlusPasswordDialog.findViewById(R.id.btnAccept);

            etPlusPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String pw = s.toString();
                    // The same 8-character threshold as the normal password dialog, applied to the
                    // Wi-Fi Plus strength views.
                    if (s != null && !pw.isEmpty() && s.length() >= 8) {
                        confirm.setTextColor(myNewNetwork.getResources().getColor(R.color.pine_green));
                        confirm.setVisibility(View.VISIBLE);
                        confirm.setClickable(true);
                        strengthText.setVisibility(View.VISIBLE);

                        setPasswordDialogImage(pw, strengthText, passwordStrength, AnalyticsConstants.WifiType.AmpliWiFiPlus);
                    } else {
                        confirm.setTextColor(myNewNetwork.getResources().getColor(R.color.lightest_gray));
                        confirm.setClickable(false);
                        strengthText.setVisibility(View.GONE);
                        passwordStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.no_strength));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK");
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeAmpliWiFiPlusPwd");

                    if (!previousPlusPassword.equals(etPlusPassword.getText().toString())) {

                        // The strength event is sent with the AmpliWiFiPlus type before
                        // validation, giving names such as "ChangeAmpliWiFiPlusPwdGood".
                        sendPasswordEvent("Change", AnalyticsConstants.WifiType.AmpliWiFiPlus, PasswordUtil.getStrength(etPlusPassword.getText().toString()));

                        if (!Wifi.isValidPassword(etPlusPassword.getText().toString())) {

                            AnalyticsManager.sendErrorEvent("personalizarError", "MiAmplificador");

                            Intent intent = new Intent(myNewNetwork, PinkSSIDorPasswordValidationFail.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myNewNetwork.startActivity(intent);

                            return;
                        }

                        final String newPassword = etPlusPassword.getText().toString();

                        final Dialog waitForItDialog = new Dialog(myNewNetwork, R.style.customDialogFullScreen);
                        final WifiManager wifiManager = (WifiManager) myNewNetwork.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        final WifiConfiguration wifiConfig = NetworkServicesAccess.getCurrentWifiConfiguration(wifiManager);

                        waitForItDialog.setContentView(R.layout.loading_dialog);
                        waitForItDialog.show();

                        new AsyncTask<Void, Void, Boolean>() {
                            private boolean routerException;

                            @Override
                            protected Boolean doInBackground(Void... params) {
                                try {
                                    // Wi-Fi Plus passwords are written to the device through the
                                    // 5G setter.
                                    basePort.getAccess().set5GWifiPassword(newPassword);
                                } catch (ConnectionAbortException | RouterException e) {
                                    routerException = true;
                                    waitForItDialog.cancel();
                                    return null;
                                }

                                basePort.getWifiPlus().setWifiPassword(newPassword);

                                // Reconnection depends on the Wi-Fi Plus flag computed when this
                                // dialog opened.
                                if (amIConnectedToBasePortWiFiPlus) {
                                    // Android Q and later: reconnect through a network suggestion with the new credentials
                                    if (isAndroidQorMore) {
                                        Log.d(LOG_TAG, "Android Q changing WiFi Plus password");

                                        // The Q path for Wi-Fi Plus reconnects to the Wi-Fi Plus
                                        // SSID with the new password.
                                        boolean passwordChanged = changeWifiDataAndReconnect(wifiManager, basePort.getWifiPlus().getWifiSsid(), newPassword);
                                        PreferencesStorage.persistCurrentProfile();
                                        waitForItDialog.cancel();

                                        return passwordChanged;
                                    }

                                    try {
                                        NetworkServicesAccess.waitNetworkVisible(wifiManager, basePort.getWifiPlus().getWifiSsid());

                                        boolean passwordChanged = NetworkServicesAccess.changeCurrentPassword(wifiManager, wifiConfig, newPassword);

                                        if (!passwordChanged) {
                                            PreferencesStorage.persistCurrentProfile();
                                            waitForItDialog.cancel();
                                            return false;
                                        }

                                        NetworkServicesAccess.ensureConnected(basePort.getWifiPlus().getWifiSsid());
                                    } catch (WifiNotFoundException e) {
                                        Log.w("MyNewRepeater", "Could not reconnect automatically to the wifi");

                                        PreferencesStorage.persistCurrentProfile();
                                        waitForItDialog.cancel();
                                        return false;
                                    }
                                }

                                PreferencesStorage.persistCurrentProfile();
                                waitForItDialog.cancel();

                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);

                                if (routerException) {
                                    AnalyticsManager.sendErrorEvent("genericError", "MiAmplificador");

                                    Intent intent = new Intent(myNewNetwork, PinkGenericErrorScreen.class);
                                    myNewNetwork.startActivity(intent);
                                } else {

                                    // Refreshes the Wi-Fi Plus label and icon from the edit field,
                                    // which also sends an AmpliWiFiPlus strength event.
                                    tvWifiPlusPassTitle.setText(PasswordUtil.ellipsizePassword(etPlusPassword.getText().toString()));
                                    setPasswordStrengthImage(etPlusPassword.getText().toString(), wifiPlusPwStrength, AnalyticsConstants.WifiType.AmpliWiFiPlus);

                                    if (!aBoolean) {
                                        summonWifiChangedDialog(newPassword);
                                    }

                                    changeRepeaterWifiPlusPasswordDialog.dismiss();
                                }
                            }
                        }.execute();
                    } else {
                        changeRepeaterWifiPlusPasswordDialog.dismiss();
                    }
                }
            });

            changeRepeaterWifiPlusPasswordDialog.show();
        }

        /**
         * Shares the SSID and password of the chosen network of the port at index id. On one
         * flavor it goes straight to the system share chooser; otherwise a dialog lets the user
         * pick text sharing or a QR screen.
         */
        public void launchShare(int id, final boolean isWifiPlus) {

            basePort = MyWifiApplication.getCurrentProfile().getBasePortList().get(id);

            shareOptionsDialog = new Dialog(myNewNetwork, R.style.customDialogStyle);
            shareOptionsDialog.setContentView(R.layout.share_credentials_dialog);

            final Button btnOk = shareOptionsDialog.findViewById(R.id.btnOK);

            // Captured when the dialog opens and used by the QR path; the text-sharing branches
            // read basePort again at click time.
            final String ssid;
            final String password;

            if (isWifiPlus) {
                Logtrust.log(Logtrust.Action.SHARE_5_WIFI, null);
                AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareAmpliWiFiPlusPwd");
                ssid = basePort.getWifiPlus().getWifiSsid();
                password = basePort.getWifiPlus().getWifiPassword();
            }
            else {
                Logtrust.log(Logtrust.Action.SHARE_24_WIFI, null);
                AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareAmpliWiFiPwd");
                ssid = basePort.getNormalWifi().getWifiSsid();
                password = basePort.getNormalWifi().getWifiPassword();
            }

            // On this flavor the options dialog is built but never shown, and the chooser opens
            // immediately.
            if (Flavor.isArgentina()) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                if (isWifiPlus) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareAmpliWiFiPlusPwdNative");

                    // share_pass_desc is formatted with the SSID as the first argument and the
                    // password as the second.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(myNewNetwork.getString(R.string.share_pass_desc), basePort.getWifiPlus().getWifiSsid(), basePort.getWifiPlus().getWifiPassword()));
                    myNewNetwork.startActivity(Intent.createChooser(shareIntent, myNewNetwork.getResources().getString(R.string.share_wifi_via)));

                } else {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareAmpliWiFiPwdNative");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(myNewNetwork.getString(R.string.share_pass_desc), basePort.getNormalWifi().getWifiSsid(), basePort.getNormalWifi().getWifiPassword()));
                    myNewNetwork.startActivity(Intent.createChooser(shareIntent, myNewNetwork.getResources().getString(R.string.share_wifi_via)));
                }
            } else {

                RadioGroup rgShareOptions = shareOptionsDialog.findViewById(R.id.rgShareOptions);
                // Checking any option makes OK clickable and green.
                rgShareOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                         btnOk.setClickable(true);
                         btnOk.setTextColor(myNewNetwork.getApplication().getResources().getColor(R.color.pine_green));
                    }
                });

                shareOptionsDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareOptionsDialog.dismiss();
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RadioButton rbSendCredentials = shareOptionsDialog.findViewById(R.id.rbSendCredentials);
                        RadioButton rbGenerateQr = shareOptionsDialog.findViewById(R.id.rbGenerateQr);
                        // Reads the checked button at click time. If neither option is checked,
                        // the dialog simply closes.
                        if (rbSendCredentials.isChecked()) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");

                            if (isWifiPlus) {
                                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareAmpliWiFiPlusPwdNative");

                                    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(myNewNetwork.getString(R.string.share_pass_desc),
                                    basePort.getWifiPlus().getWifiSsid(), basePort.getWifiPlus().getWifiPassword()));
                                    myNewNetwork.startActivity(Intent.createChooser(shareIntent, myNewNetwork.getResources().getString(R.string.share_wifi_via)));
                            } else {
                                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareAmpliWiFiPwdNative");

                                shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(myNewNetwork.getString(R.string.share_pass_desc),
                                basePort.getNormalWifi().getWifiSsid(), basePort.getNormalWifi().getWifiPassword()));
                                myNewNetwork.startActivity(Intent.createChooser(shareIntent, myNewNetwork.getResources().getString(R.string.share_wifi_via)));
                            }
                        } else if (rbGenerateQr.isChecked()) {

                            // The caller label used by the QR screen matches the analytics click
                            // name sent for that choice.
                            String qrCallerActivity;
                            if (isWifiPlus) {
                                qrCallerActivity = "ShareAmpliWiFiPlusPwdQr";
                                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareAmpliWiFiPlusPwdQr");
                            } else {
                                qrCallerActivity = "ShareAmpliWiFiPwdQr";
                                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareAmpliWiFiPwdQr");
                            }

                            Intent generateQRintent = new Intent(myNewNetwork, GenerateQrScreen.class);
                            // GenerateQrScreen receives the credentials under the SSID and
                            // PASSWORD keys and the caller label under CALLER_ACTIVITY.
                            generateQRintent.putExtra("SSID", ssid)
                                    .putExtra("PASSWORD", password)
                                    .putExtra("CALLER_ACTIVITY", qrCallerActivity);
                            myNewNetwork.startActivity(generateQRintent);
                        }
                        // The dialog closes after either action; the chooser or QR screen is
                        // already started by then.
                        shareOptionsDialog.dismiss();
                    }
                });

                shareOptionsDialog.show();
            }
        }

        // Disconnects, waits for the network to be visible again and reconnects with the new credentials
        // through a network suggestion.
        private boolean changeWifiDataAndReconnect(final WifiManager wifiManager, String ssid, String password) {
            // Runs on the background thread. It returns true only when the connection is confirmed
            // and removeNetworkSuggestion reported true; each timeout or WifiNotFoundException
            // gives false, which makes the caller show the wifi changed dialog.
            try {
                wifiManager.disconnect();
                // false here means the phone still looked connected when waitConnectionLost
                // finished waiting, so the method gives up before scanning.
                if (!NetworkServicesAccess.waitConnectionLost()) {
                    Log.d(LOG_TAG, "Wifi still connected after timeout. Router was too slow?");
                    return false;
                }
                try {
                    // A fixed 2000 ms pause between losing the connection and waiting for the
                    // SSID. An interruption is only logged and the flow continues.
                    Thread.sleep(2000);
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Sleep interrupted. Weird");
                }
                try {
                    NetworkServicesAccess.waitNetworkVisible(wifiManager, ssid);
                } catch (WifiNotFoundException ex) {
                    Log.e(LOG_TAG, "Wifi not visible after timeout. Router was too slow?");
                    // This failure is also recorded in Crashlytics, unlike the other failures in
                    // this method.
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    return false;
                }

                // start is taken just before the removal. If the removal took more than 100 * 1000
                // = 100000 ms (100 s), the thrown WifiNotFoundException is caught by the outer
                // catch and the method returns false.
                long start = System.currentTimeMillis();

                // Try to remove the network suggestion
                boolean removed = NetworkServicesAccess.removeNetworkSuggestion(ssid, password);

                // Give up if removing the suggestion took too long
                if (System.currentTimeMillis() > start + 100 * 1000) {
                    throw new WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE);
                }

                try {
                    // This overload of ensureConnected takes the activity and the credentials. If
                    // it fails, false is returned even though the suggestion removal has already
                    // run.
                    NetworkServicesAccess.ensureConnected(myNewNetwork, ssid, password);
                } catch (WifiNotFoundException ex) {
                    // Not connected: the caller shows the wifi changed dialog
                    Log.d(LOG_TAG,"Not connected, show message");
                    return false;
                }
                // Once connected, the result still depends on the removal, so a connection after a
                // removal that reported false still returns false.
                return removed;
            } catch (WifiNotFoundException ex) {
                Log.w(LOG_TAG, "Could not reconnect automatically to the wifi");
                return false;
            }
        }

        /**
         * Sets the row's strength icon from PasswordUtil.getStrength and sends one event named
         * from the Wi-Fi type and strength, for example "AmpliWiFiPwdGood". A strength with no
         * case leaves the icon unchanged and sends nothing.
         */
        private void setPasswordStrengthImage(String password, ImageView pwStrength, AnalyticsConstants.WifiType wifiType) {
            PasswordUtil.Strength strength = PasswordUtil.getStrength(password);
            switch (strength) {

                case Weak:
                    pwStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.strength_low));
                    sendPasswordEvent("", wifiType, PasswordUtil.Strength.Weak);
                    break;

                case Good:
                    pwStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.strength_med));
                    sendPasswordEvent("", wifiType, PasswordUtil.Strength.Good);
                    break;

                case Strong:
                    pwStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.strength_high));
                    sendPasswordEvent("", wifiType, PasswordUtil.Strength.Strong);
                    break;
            }
        }
        /**
         * Sets the text, text colour and icon of the dialog's strength views from
         * PasswordUtil.getStrength, without sending analytics. A strength with no case leaves the
         * views as they were.
         */
        private void setPasswordDialogImage(String password, TextViewMovistarBold strengthText, ImageView passwordStrength, AnalyticsConstants.WifiType wifiType) {
            PasswordUtil.Strength strength = PasswordUtil.getStrength(password);
            switch (strength) {
                case Weak:
                    strengthText.setText(myNewNetwork.getResources().getString(R.string.password_strength_low));
                    strengthText.setTextColor(myNewNetwork.getResources().getColor(R.color.strength_low));
                    passwordStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.strength_low));
                    break;
                case Good:
                    strengthText.setText(myNewNetwork.getResources().getString(R.string.password_strength_med));
                    strengthText.setTextColor(myNewNetwork.getResources().getColor(R.color.greenText));
                    passwordStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.strength_med));
                    break;
                case Strong:
                    strengthText.setTextColor(myNewNetwork.getResources().getColor(R.color.strength_high));
                    strengthText.setText(myNewNetwork.getResources().getString(R.string.password_strength_high));
                    passwordStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.strength_high));
                    break;
            }
        }

        /**
         * Runs from the holder constructor and again each time an edit dialog opens. Only the
         * port held in basePort is checked, so both flags stay false until a dialog sets it.
         * These flags decide
         * whether the edit dialogs try to bring the phone back onto the changed network.
         */
        private void setIsConnectedToBasePort() {
            // Both flags are cleared first, so if no port in the list matches, both stay false.
            amIConnectedToBasePortWiFi = false;
            amIConnectedToBasePortWiFiPlus = false;
            List<BasePort> basePorts = MyWifiApplication.getCurrentProfile().getBasePortList();
            for (BasePort port : basePorts) {
                // Matches by object identity, so basePort must be the very instance held in the
                // current profile's list; the openers ensure this by reading it from there.
                if (port != basePort) {
                    continue;
                }
                // For these three manufacturers the phone's BSSID is compared with the stored
                // BSSIDs; for all others the SSIDs are compared through isConnectedToSsid.
                if (port.getRouterManufacturer().equals(RouterManufacturer.AMPLI_MITRASTAR_CLI) ||
                        port.getRouterManufacturer().equals(RouterManufacturer.AMPLI_MITRASTAR_V2) ||
                        port.getRouterManufacturer().equals(RouterManufacturer.AMPLI_ASKEY_V2)) {

                    final WifiManager wifiManager = NetworkServicesAccess.getCurrentWifiInformation();
                    if (wifiManager != null) {
                        // The current BSSID is upper-cased before comparing, so a match needs the
                        // stored BSSIDs in upper case too. If wifiManager is null, both flags stay
                        // false.
                        String currentBssid = String.valueOf(wifiManager.getConnectionInfo().getBSSID()).toUpperCase();
                        // String.valueOf turns a null BSSID into text instead of throwing, so both
                        // comparisons still run. Each flag is set by its own comparison.
                        amIConnectedToBasePortWiFi = currentBssid.equals(port.getNormalWifi().getBssid());
                        amIConnectedToBasePortWiFiPlus = currentBssid.equals(port.getWifiPlus().getBssid());
                    }

                } else {
                    // Name-based check for other manufacturers: each flag is set if the phone's
                    // current network has that block's SSID.
                    amIConnectedToBasePortWiFi = NetworkServicesAccess.isConnectedToSsid(port.getNormalWifi().getWifiSsid());
                    amIConnectedToBasePortWiFiPlus = NetworkServicesAccess.isConnectedToSsid(port.getWifiPlus().getWifiSsid());
                }
            }
        }

        /**
         * Shows the given text in a dialog with copy and connect buttons. The name editors pass
         * the port's unchanged password and the password editors pass the new one. It is called
         * from onPostExecute, on the UI thread.
         */
        private void summonWifiChangedDialog(final String newPass) {
            final Dialog wifiChangedDialog = new Dialog(myNewNetwork, R.style.customDialogStyle);
            wifiChangedDialog.setContentView(R.layout.wifi_changed_dialog);

            final TextView tvNewPass = wifiChangedDialog.findViewById(R.id.tvNewPassContainer);
            tvNewPass.setText(newPass);

            Button btnCopy = wifiChangedDialog.findViewById(R.id.btnCopy);
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the displayed text, not the argument, with sharepass_extra_subject as
                    // the clip label, then reveals the copied notice. The dialog stays open after
                    // copying.
                    ClipboardManager clipboard = (ClipboardManager) myNewNetwork.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(myNewNetwork.getString(R.string.sharepass_extra_subject),
                            tvNewPass.getText().toString());
                    clipboard.setPrimaryClip(clip);

                    wifiChangedDialog.findViewById(R.id.tvKeyCopied).setVisibility(View.VISIBLE);
                }
            });

            Button btnConnectToWifi = wifiChangedDialog.findViewById(R.id.btnConnect);
            btnConnectToWifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the system Wi-Fi picker so the user can join the network by hand, then
                    // closes this dialog.
                    Intent intent = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    myNewNetwork.startActivity(intent);

                    wifiChangedDialog.dismiss();
                }
            });

            wifiChangedDialog.show();
        }
    }
}
