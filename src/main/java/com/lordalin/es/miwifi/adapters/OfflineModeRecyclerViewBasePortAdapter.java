/*
 * Lists base ports as rows, each showing up to two networks, a normal WiFi and a WiFi Plus, with
 * name, masked password and a strength icon, and no edit controls. onCreateViewHolder inflates a
 * row, and its holder wires the row's click listeners once. onBindViewHolder then fills the row
 * for a position and resets its reveal state. The listeners read the holder's baseID at click
 * time, so they act on whichever port the holder currently shows. launchShare opens a dialog that
 * either hands the credentials to a share chooser or starts GenerateQrScreen with them as extras.
 */
package com.lordalin.es.miwifi.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.activities.GenerateQrScreen;
import com.lordalin.es.miwifi.activities.MyNewNetwork;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.es.miwifi.util.PasswordUtil;

import customViews.TextViewMovistarRegular;

import java.util.List;

/**
 * Shows one row per BasePort in read-only form: edit icons are hidden, and each network offers
 * reveal and share actions. myNewNetwork supplies strings, drawables and dialogs, and starts
 * activities.
 */
public class OfflineModeRecyclerViewBasePortAdapter extends RecyclerView.Adapter<OfflineModeRecyclerViewBasePortAdapter.OfflineModeRecyclerViewHolder> {

    /**
     * Kept by reference to the caller's list, not copied; getItemCount, binding and launchShare
     * all read it directly, and launchShare indexes it by a port's id.
     */
    private List<BasePort> basePorts;
    /**
     * Typed as AppCompatActivity although the constructor takes MyNewNetwork; it supplies
     * resources, strings and dialog context, and starts the share and QR activities.
     */
    private AppCompatActivity myNewNetwork;
    private Profile currentProfile;

    public OfflineModeRecyclerViewBasePortAdapter(MyNewNetwork myNewNetwork, List<BasePort> onlineBasePortList, Profile currentProfile) {
        this.basePorts = onlineBasePortList;
        this.myNewNetwork = myNewNetwork;
        this.currentProfile = currentProfile;

    }

    @Override
    public OfflineModeRecyclerViewBasePortAdapter.OfflineModeRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_new_network_base_port_network_view, viewGroup, false);
        return new OfflineModeRecyclerViewBasePortAdapter.OfflineModeRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfflineModeRecyclerViewBasePortAdapter.OfflineModeRecyclerViewHolder viewHolder, int position) {
        // baseID holds the port's id, not the adapter position; the share listeners later use it
        // as an index into basePorts.
        viewHolder.baseID = basePorts.get(position).getId();
        BasePort basePort = basePorts.get(position);
        // Holders are recycled, so both reveal flags, masks and eye icons are reset on every bind;
        // without this a row could open with another port's password already revealed.
        viewHolder.isBpWifiPwVisible = false;
        viewHolder.tvWifiPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
        viewHolder.hidePwWifiBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye));
        viewHolder.isBpWifiPlusPwVisible = false;
        viewHolder.tvWifiPlusPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
        viewHolder.hidePwPlusBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye));
        String password = basePort.getNormalWifi().getWifiPassword();
        String passwordPlus = basePort.getWifiPlus().getWifiPassword();
        boolean visible = false;
        // The WiFi Plus block shows only when the port has Ethernet connected and WiFi Plus
        // enabled; if either is false, the block is hidden.
        if (basePorts.get(position).isEthernetConnected() && basePorts.get(position).isWifiPlusEnabled()) {

            viewHolder.basePortWifiPlusBlock.setVisibility(View.VISIBLE);
            viewHolder.tvWifiPlus.setLayoutParams(viewHolder.layoutParams);
            // Labels are 1-based: a port with id 0 is shown as 1.
            viewHolder.tvWifiPlus.setText(myNewNetwork.getString(R.string.base_port_wifi_plus, String.valueOf(basePorts.get(position).getId() + 1)));
            viewHolder.tvWifiPlusTitle.setText(basePort.getWifiPlus().getWifiSsid());
            viewHolder.tvWifiPlusPassTitle.setText(PasswordUtil.ellipsizePassword(passwordPlus));
            viewHolder.setPasswordStrengthImage(passwordPlus, viewHolder.wifiPlusPwStrength);
            viewHolder.connectedDevicesPlusCount.setVisibility(View.GONE);
            visible = true;
        } else {
            viewHolder.basePortWifiPlusBlock.setVisibility(View.GONE);
        }

        // The normal WiFi block depends only on its own enabled flag, not on the Ethernet state.
        if (basePorts.get(position).isNormalWifiEnabled()) {

            viewHolder.basePortWifiBlock.setVisibility(View.VISIBLE);
            viewHolder.tvWiFi.setLayoutParams(viewHolder.layoutParams);
            viewHolder.tvWiFi.setText(myNewNetwork.getString(R.string.base_port_wifi, String.valueOf(basePorts.get(position).getId() + 1)));
            viewHolder.tvWifiTitle.setText(basePort.getNormalWifi().getWifiSsid());
            viewHolder.tvWifiPassTitle.setText(PasswordUtil.ellipsizePassword(password));
            viewHolder.setPasswordStrengthImage(password, viewHolder.wifiPwStrength);
            viewHolder.connectedDevicesCount.setVisibility(View.GONE);
            visible = true;
        } else {
            viewHolder.basePortWifiBlock.setVisibility(View.GONE);
        }
        // visible is true if at least one block was shown; with neither, the whole row is set to
        // GONE so it takes no space in the list.
        if (!visible) {
            viewHolder.basePortView.setVisibility(View.GONE);
        } else {
            viewHolder.basePortView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return basePorts.size();
    }


    /**
     * Caches the row's views and its per-row reveal state; all listeners are attached once in the
     * constructor and stay in place across rebinds.
     */
    public class OfflineModeRecyclerViewHolder extends RecyclerView.ViewHolder {


        TextViewMovistarRegular tvWiFi;
        TextViewMovistarRegular tvWifiPlus;
        protected TextViewMovistarRegular tvWifiTitle;
        protected TextViewMovistarRegular tvWifiPassTitle;
        protected TextViewMovistarRegular tvWifiPlusTitle;
        protected TextViewMovistarRegular tvWifiPlusPassTitle;
        protected TextView connectedDevicesCount;
        protected TextView connectedDevicesPlusCount;
        protected RelativeLayout basePortView;
        protected LinearLayout basePortWifiBlock;
        protected LinearLayout basePortWifiPlusBlock;
        protected ImageView hidePwWifiBtn;
        protected ImageView hidePwPlusBtn;
        private ImageView wifiPwStrength;
        private ImageView wifiPlusPwStrength;
        /**
         * Taken from tvWiFi in the constructor with CENTER_VERTICAL added; onBindViewHolder
         * applies this same object to both the WiFi and WiFi Plus labels.
         */
        RelativeLayout.LayoutParams layoutParams;
        RelativeLayout.LayoutParams eyeParams;
        /**
         * View for Custom Dialog to share Wifi SSID and Password
         */
        Dialog shareOptionsDialog = null;
        /*BasePort object that is going to be use to build the dialog*/
        BasePort basePort;
        /**
         * Written on each bind and read by the share listeners only when they are clicked.
         */
        protected int baseID;
        private boolean isBpWifiPwVisible = false;
        private boolean isBpWifiPlusPwVisible = false;

        public OfflineModeRecyclerViewHolder(View itemView) {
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
            // INVISIBLE rather than GONE hides the edit icons but keeps their space, so the rest
            // of the row does not shift.
            itemView.findViewById(R.id.ivEditNameGray).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.ivEditPassGray).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.ivEditPlusNameGray).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.ivEditPlusPassGray).setVisibility(View.INVISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) tvWiFi.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            hidePwWifiBtn = itemView.findViewById(R.id.hidePwWifiBtn);
            hidePwPlusBtn = itemView.findViewById(R.id.hidePwPlusBtn);
            wifiPwStrength = itemView.findViewById(R.id.wifiPwStrength);
            wifiPlusPwStrength = itemView.findViewById(R.id.wifiPlusPwStrength);


            // eyeParams is reused for both eye containers; each one gets ALIGN_PARENT_END and is
            // set back on its view so the new rule is applied.
            eyeParams = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.rlHidePwPortBtn).getLayoutParams();
            eyeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            itemView.findViewById(R.id.rlHidePwPortBtn).setLayoutParams(eyeParams);


            eyeParams = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.rlHidePwPortPlusBtn).getLayoutParams();
            eyeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            itemView.findViewById(R.id.rlHidePwPortPlusBtn).setLayoutParams(eyeParams);


            // The listeners capture the holder, not a position, so baseID is read at click time
            // and follows whatever the holder was last bound to.
            itemView.findViewById(R.id.ivSharePort).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchShare(baseID, false);
                }
            });
            itemView.findViewById(R.id.ivSharePortPlus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchShare(baseID, true);
                }
            });
            hidePwWifiBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag tracks the current mask; each click flips the mask, the eye icon
                    // and the flag together and logs which way it went.
                    if (!isBpWifiPwVisible) {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OfflineShowAmpliWiFiPwd");
                        //make hidden password be visible
                        tvWifiPassTitle.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        hidePwWifiBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye_off));
                        isBpWifiPwVisible = true;
                    } else {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OfflineHideAmpliWiFiPwd");
                        //make password hidden
                        tvWifiPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        hidePwWifiBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye));
                        isBpWifiPwVisible = false;
                    }
                }
            });

            // Same toggle as above for the WiFi Plus password, with its own flag so the two
            // passwords are revealed independently.
            hidePwPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isBpWifiPlusPwVisible) {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OfflineShowAmpliWiFiPlusPwd");
                        //make hidden password be visible
                        tvWifiPlusPassTitle.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        hidePwPlusBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye_off));
                        isBpWifiPlusPwVisible = true;
                    } else {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OfflineHideAmpliWiFiPlusPwd");
                        //make password hidden
                        tvWifiPlusPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        hidePwPlusBtn.setBackground(myNewNetwork.getResources().getDrawable(R.drawable.ic_eye));
                        isBpWifiPlusPwVisible = false;
                    }
                }
            });
        }

        /**
         * isWifiPlus true shares WiFi Plus and false shares the normal WiFi. Each call builds a
         * new dialog and stores it in shareOptionsDialog.
         */
        public void launchShare(int baseID, final boolean isWifiPlus) {

            // basePort is a holder field that each call overwrites; the send branch of the OK
            // listener reads it at click time, while the QR branch uses the ssid and password
            // copied below.
            basePort = basePorts.get(baseID);
            String ssid;
            String password;

            // Show options to share this WiFi's password via other apps or a QR code
            shareOptionsDialog = new Dialog(myNewNetwork, R.style.customDialogStyle);
            shareOptionsDialog.setContentView(R.layout.share_credentials_dialog);
            final Button btnOk = shareOptionsDialog.findViewById(R.id.btnOK);
            // These events are logged when the dialog opens; choosing an option and pressing OK
            // sends a further analytics event.
            if (isWifiPlus) {
                Logtrust.log(Logtrust.Action.SHARE_5_WIFI, null);
                //plus
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineShareAmpliWiFiPlusPwdNative");
                ssid = basePort.getWifiPlus().getWifiSsid();
                password = basePort.getWifiPlus().getWifiPassword();
            } else {
                //normal wifi
                Logtrust.log(Logtrust.Action.SHARE_24_WIFI, null);
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineShareAmpliWiFiPwdNative");
                ssid = basePort.getNormalWifi().getWifiSsid();
                password = basePort.getNormalWifi().getWifiPassword();
            }
            RadioGroup rgShareOptions = shareOptionsDialog.findViewById(R.id.rgShareOptions);
            // Any selection in the group makes OK clickable and turns its text pine green; nothing
            // here reverts either change.
            rgShareOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    btnOk.setClickable(true);
                    btnOk.setTextColor(myNewNetwork.getApplication().getResources().getColor(R.color.pine_green));

                }

            });
            shareOptionsDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareOptionsDialog.dismiss();
                }

            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String activity;
                    // If neither radio button is checked, no activity is started, but the dialog
                    // is still dismissed below.
                    if (((RadioButton) shareOptionsDialog.findViewById(R.id.rbSendCredentials)).isChecked()) {
                        // Set up the intent for sending data about the current network
                        // to someone else
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");

                        if (isWifiPlus) {
                            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "ShareAmpliWiFiPlusPwdNative");
                            // share_pass_desc is formatted with the SSID first and the password
                            // second, both read from basePort when OK is pressed.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(myNewNetwork.getString(R.string.share_pass_desc), basePort.getWifiPlus().getWifiSsid(), basePort.getWifiPlus().getWifiPassword()));
                            myNewNetwork.startActivity(Intent.createChooser(sendIntent, myNewNetwork.getResources().getString(R.string.share_wifi_via)));
                        } else {
                            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "ShareAmpliWiFiPwdNative");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(myNewNetwork.getString(R.string.share_pass_desc), basePort.getNormalWifi().getWifiSsid(), basePort.getNormalWifi().getWifiPassword()));
                            // Launch an intent chooser
                            myNewNetwork.startActivity(Intent.createChooser(sendIntent, myNewNetwork.getResources().getString(R.string.share_wifi_via)));
                        }
                    } else if (((RadioButton) shareOptionsDialog.findViewById(R.id.rbGenerateQr)).isChecked()) {
                        if (isWifiPlus) {
                            activity = "ShareAmpliWiFiPlusPwdQr";
                            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "ShareAmpliWiFiPlusPwdQr");
                        } else {
                            activity = "ShareAmpliWiFiPwdQr";
                            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "ShareAmpliWiFiPwdQr");
                        }
                        Intent qrCode = new Intent(myNewNetwork, GenerateQrScreen.class);
                        // GenerateQrScreen receives the values under the keys SSID, PASSWORD and
                        // CALLER_ACTIVITY; activity names which network type the QR code is for.
                        qrCode.putExtra("SSID", ssid).putExtra("PASSWORD", password).putExtra("CALLER_ACTIVITY", activity);


                        myNewNetwork.startActivity(qrCode);

                    }
                    // Reached on every OK click, after whichever action ran.
                    shareOptionsDialog.dismiss();
                }
            });

            // The dialog is shown only after all of its listeners are set.
            shareOptionsDialog.show();
        }

        /**
         * Picks high, medium or low from three tests: a digit anywhere, a letter anywhere, and a
         * whole-string match of MyNewNetwork.specialChar. All three give high, any two give
         * medium, and one or none gives low. For example, abc123 has a digit and a letter, so it
         * is medium unless specialChar also matches it. abcdef is low unless specialChar matches,
         * which would make it medium. password must be non-null, since matches is called on it.
         */
        private void setPasswordStrengthImage(String password, ImageView wifiStrength) {

            if (password.matches(".*[0-9].*") && password.matches(".*[a-zA-Z].*") && MyNewNetwork.specialChar.matcher(password).matches()) {
                wifiStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.strength_high));
            } else if ((password.matches(".*[0-9].*") && password.matches(".*[a-zA-Z].*")) || (password.matches(".*[a-zA-Z].*") && MyNewNetwork.specialChar.matcher(password).matches()) || (password.matches(".*[0-9].*") && MyNewNetwork.specialChar.matcher(password).matches())) {
                wifiStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.strength_med));
            } else {
                wifiStrength.setImageDrawable(myNewNetwork.getResources().getDrawable(R.drawable.strength_low));
            }
        }
    }
}
