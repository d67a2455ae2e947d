/*
 * Binds one row per base port on the router-sharing screen. Each row shows the port's 2.4 GHz and
 * Wi-Fi Plus name and password, but only where they differ from the current profile's Wi-Fi. A row
 * with neither block shown is collapsed. The holder wires eye buttons that toggle password
 * masking, and share icons that open a dialog. From that dialog the user either sends the
 * credentials as plain text through a chooser or opens the QR screen. Holders are recycled, so
 * every bind resets the holder's per-row state (baseID, mask flags, icons, visibility) before
 * filling it.
 */
package com.lordalin.es.miwifi.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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
import com.lordalin.es.miwifi.activities.ShareRouterDataScreen;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.es.miwifi.util.PasswordUtil;

import customViews.TextViewMovistarRegular;

import java.util.List;

/**
 * This class is responsible for the offline case of the Base Port router(s)
 */
public class ShareRouterDataRecyclerViewBasePortAdapter extends RecyclerView.Adapter<ShareRouterDataRecyclerViewBasePortAdapter.ShareRouterDataRecyclerViewHolder> {

    /**
     * Activity used for resources, strings, the dialog context and for starting the share and QR
     * activities.
     */
    private AppCompatActivity shareRouterData;
    /**
     * Drives the row count and is also indexed by port id in launchShare. The list reference is
     * kept as given, so changes to it show up at the next bind or count.
     */
    private List<BasePort> basePorts;
    /**
     * Profile whose normal and 5 GHz Wi-Fi are compared against each base port's 2.4 GHz and Wi-Fi
     * Plus networks to decide what is shown.
     */
    private Profile currentProfile;

    public ShareRouterDataRecyclerViewBasePortAdapter(ShareRouterDataScreen srd, List<BasePort> basePortList, Profile myProfile) {
        basePorts = basePortList;
        shareRouterData = srd;
        currentProfile = myProfile;
    }

    @Override
    public ShareRouterDataRecyclerViewBasePortAdapter.ShareRouterDataRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself; attaching here
        // would add it twice.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_new_network_base_port_network_view, viewGroup, false);
        return new ShareRouterDataRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ShareRouterDataRecyclerViewHolder holder, int i) {
        // The share icon listeners read baseID at click time, so it must be refreshed on every
        // bind or a recycled holder would share another port's credentials.
        holder.baseID = basePorts.get(i).getId();
        BasePort currentBasePort = basePorts.get(i);
        // Reset masking and the eye icon because a recycled holder may still hold the revealed
        // state from a previous row.
        holder.isBpWifiPwVisible = false;
        holder.tvWifiPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
        holder.hidePwWifiBtn.setBackground(shareRouterData.getResources().getDrawable(R.drawable.ic_eye));
        holder.isBpWifiPlusPwVisible = false;
        holder.tvWifiPlusPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
        holder.hidePwPlusBtn.setBackground(shareRouterData.getResources().getDrawable(R.drawable.ic_eye));
        String bpWifiPassword, bpWifiPlusPassword;
        boolean showNew24WifiName, showNew24WifiPass, showNew5WifiName, showNew5WifiPass;
        boolean areBasePortsHidden = true;

        bpWifiPassword = currentBasePort.getNormalWifi().getWifiPassword();
        bpWifiPlusPassword = currentBasePort.getWifiPlus().getWifiPassword();

        // If the user's Advanced Wi-Fi Names/Passwords are different from the base port's...
        showNew24WifiName = !currentProfile.getNormalWifi().getWifiSsid()
                .equals(currentBasePort.getNormalWifi().getWifiSsid());
        // True when the SSID differs, or when the SSID matches but the password differs. For
        // example, with the same SSID and a changed password the name flag is false and this flag
        // is true; with a different SSID this flag is true whatever the password. Only this flag,
        // not the name flag, decides block visibility.
        showNew24WifiPass = !(!showNew24WifiName
                && currentProfile.getNormalWifi().getWifiPassword()
                .equals(currentBasePort.getNormalWifi().getWifiPassword()));
        showNew5WifiName = !currentProfile.getWifi5G().getWifiSsid()
                .equals(currentBasePort.getWifiPlus().getWifiSsid());
        // Same rule for the profile's 5 GHz network against the port's Wi-Fi Plus; the result only
        // matters when the port is Ethernet-connected.
        showNew5WifiPass = !(!showNew5WifiName
                && currentProfile.getWifi5G().getWifiPassword()
                .equals(currentBasePort.getWifiPlus().getWifiPassword()));

        // If the Base Port is connected by Ethernet and its Wi-Fi Plus is
        // different to the user's Advanced Wi-Fi name and password...
        if (basePorts.get(i).isEthernetConnected() && showNew5WifiPass) {
            // ...then show Wi-Fi Plus data
            holder.basePortWifiPlusBlock.setVisibility(View.VISIBLE);
            areBasePortsHidden = false; // Do not hide the row
            // The same centred LayoutParams object from the holder constructor is applied to both
            // labels.
            holder.tvWifiPlus.setLayoutParams(holder.layoutParams);
            // The label number is the id plus one, so a port with id 0 is shown as 1.
            holder.tvWifiPlus.setText(shareRouterData.getString(R.string.base_port_wifi_plus,
                    String.valueOf(basePorts.get(i).getId() + 1)));
            holder.tvWifiPlusTitle.setText(currentBasePort.getWifiPlus().getWifiSsid());
            // The displayed text is shortened by PasswordUtil, while the strength icon is computed
            // from the full password.
            holder.tvWifiPlusPassTitle.setText(PasswordUtil.ellipsizePassword(bpWifiPlusPassword));
            holder.setPasswordStrengthImage(bpWifiPlusPassword, holder.wifiPlusPwStrength);
            holder.connectedDevicesPlusCount.setVisibility(View.GONE); // Hide 'Connected Devices' field
        } else {
            // Hidden either when the port is not Ethernet-connected or when its Wi-Fi Plus matches
            // the profile's 5 GHz name and password.
            holder.basePortWifiPlusBlock.setVisibility(View.GONE);
        }

        // If the Base Port's Wi-Fi 2.4GHz is
        // different to the user's Advanced Wi-Fi name and password...
        if (showNew24WifiPass) {
            // ...then show Wi-Fi 2.4GHz data
            holder.basePortWifiBlock.setVisibility(View.VISIBLE);
            areBasePortsHidden = false; // Do not hide the row
            holder.tvWiFi.setLayoutParams(holder.layoutParams);
            holder.tvWiFi.setText(shareRouterData.getString(R.string.base_port_wifi,
                    String.valueOf(basePorts.get(i).getId() + 1)));
            holder.tvWifiTitle.setText(currentBasePort.getNormalWifi().getWifiSsid());
            holder.tvWifiPassTitle.setText(PasswordUtil.ellipsizePassword(bpWifiPassword));
            holder.setPasswordStrengthImage(bpWifiPassword, holder.wifiPwStrength);
            holder.connectedDevicesCount.setVisibility(View.GONE); // Hide 'Connected Devices' field
        } else {
            // Hidden when both the SSID and the password equal the profile's normal Wi-Fi.
            holder.basePortWifiBlock.setVisibility(View.GONE);
        }


        // If none of the Wi-Fi blocks are shown, hide this Base Port row (as there is no relevant
        // data for the user)
        if (areBasePortsHidden) {
            holder.basePortView.setVisibility(View.GONE); // Hide the whole thing
        } else {
            // Must be set explicitly because a recycled row may have been left GONE by an earlier
            // bind.
            holder.basePortView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Rows that bind as GONE are still counted; they keep a position but take no visible
        // space.
        return basePorts.size();
    }

    /**
     * Holds the views of one row plus its mask flags, and owns the share dialog for that row. It
     * is an inner class so its listeners can reach the adapter's activity and list.
     */
    public class ShareRouterDataRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextViewMovistarRegular tvWiFi, tvWifiPlus;
        /**
         * tvWiFi's own params with CENTER_VERTICAL added; shared by both network labels.
         */
        RelativeLayout.LayoutParams layoutParams;

        /**
         * Port selected by the last launchShare call; the OK handler reads it when building the
         * text to send.
         */
        BasePort basePort;
        protected TextViewMovistarRegular tvWifiTitle, tvWifiPassTitle, tvWifiPlusTitle, tvWifiPlusPassTitle;
        protected TextView connectedDevicesCount;
        protected TextView connectedDevicesPlusCount;
        protected RelativeLayout basePortView;
        protected LinearLayout basePortWifiBlock, basePortWifiPlusBlock;
        /**
         * Port id of the bound row, used as the list index when sharing.
         */
        protected int baseID;
        protected ImageView hidePwWifiBtn, hidePwPlusBtn;
        /**
         * Tracks whether each password is revealed so the eye button knows which way to toggle.
         */
        private boolean isBpWifiPwVisible = false;
        private boolean isBpWifiPlusPwVisible = false;
        private ImageView wifiPwStrength, wifiPlusPwStrength;

        /**
         * Replaced by a new Dialog on each launchShare call.
         */
        Dialog shareOptionsDialog = null;

        public ShareRouterDataRecyclerViewHolder(View view) {
            super(view);

            tvWiFi = view.findViewById(R.id.tvWifi);
            tvWifiPlus = view.findViewById(R.id.tvWifiPlus);
            tvWifiTitle = view.findViewById(R.id.tvWifiTitle);
            tvWifiPassTitle = view.findViewById(R.id.tvWifiPassTitle);
            tvWifiPlusTitle = view.findViewById(R.id.tvWifiPlusTitle);
            tvWifiPlusPassTitle = view.findViewById(R.id.tvWifiPlusPassTitle);
            connectedDevicesCount = view.findViewById(R.id.newBasePortWifiConnectedDevicesCount);
            connectedDevicesPlusCount = view.findViewById(R.id.newBasePortWifiPlusConnectedDevicesCount);
            basePortView = view.findViewById(R.id.basePortView);
            basePortWifiBlock = view.findViewById(R.id.basePortWifiBlock);
            basePortWifiPlusBlock = view.findViewById(R.id.basePortWifiPlusBlock);

            // We don't want the pencil icons as the user can't modify the Base Port's name/pass
            view.findViewById(R.id.ivEditNameGray).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.ivEditPassGray).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.ivEditPlusNameGray).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.ivEditPlusPassGray).setVisibility(View.INVISIBLE);

            // addRule changes tvWiFi's params object in place, so tvWiFi is centred even before
            // onBindViewHolder sets the params again.
            layoutParams = (RelativeLayout.LayoutParams) tvWiFi.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            hidePwWifiBtn = view.findViewById(R.id.hidePwWifiBtn);
            hidePwPlusBtn = view.findViewById(R.id.hidePwPlusBtn);
            wifiPwStrength = view.findViewById(R.id.wifiPwStrength);
            wifiPlusPwStrength = view.findViewById(R.id.wifiPlusPwStrength);

            // The name and password rows only log when tapped, so a tap on a base port field is
            // taken without opening any editor.
            view.findViewById(R.id.rlWiFiPortName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ShareRouterData", "Tried to change BP WiFi name");
                }
            });
            view.findViewById(R.id.rlWiFiPortPwd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ShareRouterData", "Tried to change BP WiFi password");
                }
            });
            view.findViewById(R.id.rlWiFiPlusPortName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ShareRouterData", "Tried to change BP WiFi Plus name");
                }
            });
            view.findViewById(R.id.rlWiFiPlusPortPwd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("ShareRouterData", "Tried to change BP WiFi Plus password");
                }
            });
            // Passes false to share the 2.4 GHz network; the Wi-Fi Plus icon below passes true.
            view.findViewById(R.id.ivSharePort).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchShare(baseID, false);
                }
            });
            view.findViewById(R.id.ivSharePortPlus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchShare(baseID, true);
                }
            });
            // Each tap flips the mask. HideReturnsTransformationMethod shows the text in clear,
            // PasswordTransformationMethod masks it again. The icon and the analytics event follow
            // the new state.
            hidePwWifiBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isBpWifiPwVisible) {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OfflineShowAmpliWiFiPwd");
                        tvWifiPassTitle.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        hidePwWifiBtn.setBackground(shareRouterData.getResources().getDrawable(R.drawable.ic_eye_off));
                        isBpWifiPwVisible = true;
                    } else {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OfflineHideAmpliWiFiPwd");
                        tvWifiPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        hidePwWifiBtn.setBackground(shareRouterData.getResources().getDrawable(R.drawable.ic_eye));
                        isBpWifiPwVisible = false;
                    }
                }
            });
            // Same toggle for the Wi-Fi Plus password, with its own flag and events.
            hidePwPlusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isBpWifiPlusPwVisible) {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OfflineShowAmpliWiFiPlusPwd");
                        tvWifiPlusPassTitle.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        hidePwPlusBtn.setBackground(shareRouterData.getResources().getDrawable(R.drawable.ic_eye_off));
                        isBpWifiPlusPwVisible = true;
                    } else {
                        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OfflineHideAmpliWiFiPlusPwd");
                        tvWifiPlusPassTitle.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        hidePwPlusBtn.setBackground(shareRouterData.getResources().getDrawable(R.drawable.ic_eye));
                        isBpWifiPlusPwVisible = false;
                    }
                }
            });
        }

        /**
         * Looks up the port with baseId as a list index, so it relies on each port's id equalling
         * its position in the list.
         */
        public void launchShare(int baseId, final boolean isWifiPlus) {
            basePort = basePorts.get(baseId);

            shareOptionsDialog = new Dialog(shareRouterData, R.style.customDialogStyle);
            shareOptionsDialog.setContentView(R.layout.share_credentials_dialog);
            final Button btnOk = shareOptionsDialog.findViewById(R.id.btnOK);

            String wifiName;
            String wifiPassword;

            // Chooses the Wi-Fi Plus or 2.4 GHz credentials and logs the matching share action
            // before the dialog opens.
            if (isWifiPlus) {
                Logtrust.log(Logtrust.Action.SHARE_5_WIFI, null);
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineShareAmpliWiFiPlusPwdNative");
                wifiName = basePort.getWifiPlus().getWifiSsid();
                wifiPassword = basePort.getWifiPlus().getWifiPassword();

            } else {
                Logtrust.log(Logtrust.Action.SHARE_24_WIFI, null);
                AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "OfflineShareAmpliWiFiPwdNative");
                wifiName = basePort.getNormalWifi().getWifiSsid();
                wifiPassword = basePort.getNormalWifi().getWifiPassword();
            }

            // Final copies so the OK listener can capture the chosen name and password for the QR
            // intent.
            final String ssid = wifiName;
            final String password = wifiPassword;

            RadioGroup rgSharePref = shareOptionsDialog.findViewById(R.id.rgShareOptions);
            // Any radio selection makes OK clickable and turns its text green.
            rgSharePref.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                    btnOk.setClickable(true);
                    btnOk.setTextColor(shareRouterData.getApplication().getResources().getColor(R.color.pine_green));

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
                    // The text option formats share_pass_desc with the SSID and then the password,
                    // read again from basePort. It is sent as an ACTION_SEND text/plain intent
                    // wrapped in a chooser.
                    if (((RadioButton) shareOptionsDialog.findViewById(R.id.rbSendCredentials)).isChecked()) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");

                        if (isWifiPlus) {
                            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "ShareAmpliWiFiPlusPwdNative");
                            intent.putExtra(Intent.EXTRA_TEXT, String.format(shareRouterData.getString(R.string.share_pass_desc)
                                    , basePort.getWifiPlus().getWifiSsid(), basePort.getWifiPlus().getWifiPassword()));
                            shareRouterData.startActivity(Intent.createChooser(intent, shareRouterData.getResources().getString(R.string.share_wifi_via)));

                        } else {
                            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "ShareAmpliWiFiPwdNative");
                            intent.putExtra(Intent.EXTRA_TEXT, String.format(shareRouterData.getString(R.string.share_pass_desc)
                                    , basePort.getNormalWifi().getWifiSsid(), basePort.getNormalWifi().getWifiPassword()));
                            shareRouterData.startActivity(Intent.createChooser(intent, shareRouterData.getResources().getString(R.string.share_wifi_via)));

                        }
                    } else if (((RadioButton) shareOptionsDialog.findViewById(R.id.rbGenerateQr)).isChecked()) {
                        // Tag passed to the QR screen naming which network and share path started
                        // it.
                        String callerActivity;
                        if (isWifiPlus) {
                            callerActivity = "ShareAmpliWiFiPlusPwdQr";
                            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "ShareAmpliWiFiPlusPwdQr");
                        } else {
                            callerActivity = "ShareAmpliWiFiPwdQr";
                            AnalyticsManager.sendSimpleClickEvent("OfflineMyNetwork", "ShareAmpliWiFiPwdQr");
                        }
                        // The QR screen receives the captured SSID and password under the keys
                        // SSID and PASSWORD, plus the caller tag.
                        Intent intentGenerateQr = new Intent(shareRouterData, GenerateQrScreen.class);
                        intentGenerateQr.putExtra("SSID", ssid).
                                putExtra("PASSWORD", password).putExtra("CALLER_ACTIVITY", callerActivity);
                        shareRouterData.startActivity(intentGenerateQr);
                    }
                    // The dialog closes after OK in every case, including when neither option is
                    // checked.
                    shareOptionsDialog.dismiss();
                }
            });

            // The dialog is shown only after all listeners are set.
            shareOptionsDialog.show();
        }

        /**
         * This method sets the password strength image to display based on the password's content.
         *
         * @param password     the password to look up
         * @param strengthIcon the red/yellow/green strength circle
         */
        private void setPasswordStrengthImage(String password, ImageView strengthIcon) {

            // High needs a digit, a letter, and the whole password matching
            // MyNewNetwork.specialChar. Because matcher().matches() tests the entire string, the
            // result depends on how that pattern is written.
            if (password.matches(".*[0-9].*") && password.matches(".*[a-zA-Z].*") &&
                    MyNewNetwork.specialChar.matcher(password).matches()) {
                strengthIcon.setImageDrawable(shareRouterData.getResources()
                        .getDrawable(R.drawable.strength_high));

            } else if ((password.matches(".*[0-9].*") && password.matches(".*[a-zA-Z].*")) ||
                    (password.matches(".*[a-zA-Z].*") && MyNewNetwork.specialChar.matcher(password).matches()) ||
                    (password.matches(".*[0-9].*") && MyNewNetwork.specialChar.matcher(password).matches())) {
                // Medium when any two of the three tests pass, for example a digit and a letter
                // but no specialChar match.
                strengthIcon.setImageDrawable(shareRouterData.getResources()
                        .getDrawable(R.drawable.strength_med));

            } else {
                // Low when at most one test passes, for example a password of digits only that
                // does not match specialChar.
                strengthIcon.setImageDrawable(shareRouterData.getResources()
                        .getDrawable(R.drawable.strength_low));
            }
        }

    }
}
