/*
 * Lets the user pick a visible Wi-Fi network and join it, either by tapping a list entry and
 * typing a password or by scanning a Wi-Fi QR code. Scan results reach the list adapter by two
 * paths, a LoadVisibleWifisAsyncTask started in onResume and the WifiReceiver broadcast receiver;
 * both drop duplicate SSIDs and call refreshData. Connection attempts run in AsyncTasks through
 * NetworkServicesAccess. WifiStatusChangeReceiver notices the finished connection and, after a
 * delay, opens SplashActivity and closes the task. Failures and denied permissions open the Pink
 * error screens, and analytics events are sent along the way.
 */
package com.lordalin.es.miwifi.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.adapters.MyPairingWifiSSIDRecyclerAdapter;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.NetworkServicesAccess.WifiConnectedTo;
import com.lordalin.es.miwifi.service.WifiData;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.task.LoadVisibleWifisAsyncTask;
import com.lordalin.es.miwifi.util.DialogUtils;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.es.miwifi.util.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Pairing router wifi.
 */
public class PairingRouterWifi extends BasicActivity implements MyPairingWifiSSIDRecyclerAdapter.OnSsidClickedListener {

    /**
     * Request code for the location permission; onRequestPermissionsResult switches on it to pick
     * the follow-up step and the analytics labels.
     */
    private static final int REQUEST_COARSE_PERMISSION = 1;
    /**
     * Request code passed to the camera explanation dialog, so a grant goes on to CaptureActivity.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    /**
     * Application-level WifiManager that WifiReceiver reads for the latest scan results.
     */
    WifiManager mainWifi;
    /**
     * Registered in onCreate and again in onResume, and unregistered in onPause.
     */
    WifiReceiver receiverWifi;
    WifiStatusChangeReceiver statusChangeReceiver;
    /**
     * One dialog reused for every tapped network; onSsidClicked sets its layout again before each
     * show.
     */
    private Dialog pairingWifiPassDialog;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyPairingWifiSSIDRecyclerAdapter mAdapter;
    /**
     * Full-screen loading dialog, recreated by onActivityResult and onSsidClicked; the status
     * receiver cancels whichever instance is current.
     */
    private Dialog waitForItDialog;
    /**
     * Built once in onCreate; onResume cancels it before checking again, so it goes away when the
     * user comes back from location settings with a provider on.
     */
    private AlertDialog alertNoGps;
    private Intent splashIntent;
    /**
     * Labels for the last permission outcome, sent by sendPermissionEvent; if requestCode matches
     * neither case they keep their earlier values.
     */
    private String permissionResult;
    private String permissionType;

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager.sendScreenViewEvent("SeleccionWifi",this.getClass().getSimpleName());
        // Cancelled first, so the prompt only reappears when gpsStatusCheck still finds both
        // providers off.
        alertNoGps.cancel();
        gpsStatusCheck();
        // Scanning and the receivers start only when location permission is already held;
        // otherwise the log records that the permission callback is awaited.
        if (PermissionsUtil.requestPermission(PairingRouterWifi.this, Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_COARSE_PERMISSION)) {
            Log.d("Permission", "already granted");
            AsyncTask<Void, String, Void> task =  new LoadVisibleWifisAsyncTask() {

                // Filled by onWifiScanned and handed to the adapter in onPostExecute.
                List<WifiData> wifiData = new ArrayList<>();

                @Override
                protected void onPostExecute(Void aVoid) {
                    mAdapter.refreshData(wifiData);
                }

                @Override
                public void onWifiScanned(List<ScanResult> scanResultList) {
                    // Keeps the first result for each SSID: two access points both named Home give
                    // one WifiData carrying the first one's BSSID. Entries with an empty SSID are
                    // skipped.
                    List<String> ssidSet = new ArrayList<>();
                    for (ScanResult scanResult : scanResultList) {

                        Log.d("TEST", scanResult.capabilities);
                        if (!TextUtils.isEmpty(scanResult.SSID)) {
                            Log.d("SSID", scanResult.SSID);
                            if(!ssidSet.contains(scanResult.SSID)) {
                                // A network counts as secured when its capabilities mention WEP or
                                // WPA, and strings such as WPA2-PSK also contain WPA; anything
                                // else is treated as open.
                                wifiData.add(new WifiData(scanResult.SSID, scanResult.BSSID, (scanResult.capabilities.contains("WEP")||scanResult.capabilities.contains("WPA"))));
                            }
                            ssidSet.add(scanResult.SSID);
                        }
                    }

                }
            };
            task.execute();

            // Registered again here because onPause unregisters both receivers.
            registerReceiver(receiverWifi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            registerReceiver(statusChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        } else {
            Log.d("Permission", "Not granted... waiting for callback");
        }

    }

    //functions to request GPS turned
    public void gpsStatusCheck()
    {
        // The no-location prompt appears only when both the network and the GPS providers are off;
        // either one on is enough.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps(){
        alertNoGps.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Non-cancelable prompt whose only button opens the system location settings.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.permission_gps_request))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.permission_gps_action), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        alertNoGps = builder.create();

        setContentView(R.layout.activity_pairing_router_wifi);
        // Reused by the QR flow when the connection did not end in NONE.
        splashIntent = new Intent(this, SplashActivity.class);
        // With camera permission the QR button opens CaptureActivity with request code 0, which
        // onActivityResult handles; without it, the explanation dialog asks for the permission
        // with REQUEST_CAMERA_PERMISSION.
        findViewById(R.id.FabPairingQR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PermissionsUtil.isPermissionGranted(PairingRouterWifi.this, Manifest.permission.CAMERA)) {
                    sendQREvent();
                    startActivityForResult(new Intent(PairingRouterWifi.this, CaptureActivity.class), 0);
                } else {
                    DialogUtils.showPermissionDialog(PairingRouterWifi.this,
                            REQUEST_CAMERA_PERMISSION,
                            getString(R.string.permission_camera_name),
                            getString(R.string.permission_camera_qr_why),
                            android.Manifest.permission.CAMERA);
                }

            }

        });


        pairingWifiPassDialog = new Dialog(this, R.style.customDialogStyle);
        mRecyclerView = (RecyclerView) findViewById(R.id.pairingRecycler);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The activity is the adapter's click listener, so a tapped row comes back through
        // onSsidClicked.
        mAdapter = new MyPairingWifiSSIDRecyclerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // Taken from the application context, so the WifiManager is not tied to this activity.
        mainWifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        receiverWifi = new WifiReceiver();
        statusChangeReceiver = new WifiStatusChangeReceiver();

        registerReceiver(receiverWifi, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        registerReceiver(statusChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is read; each request made in this class names a single
        // permission.
        if (grantResults.length > 0) {
            String permissionName = null;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (requestCode) {
                    case REQUEST_COARSE_PERMISSION:
                        permissionType = "Localizacion";
                        permissionResult = "Concedido";
                        // A location grant only checks the location providers here; the scan
                        // itself is started from onResume.
                        gpsStatusCheck();
                        break;
                    case REQUEST_CAMERA_PERMISSION:
                        permissionType = "Camara";
                        permissionResult = "Concedido";
                        sendQREvent();
                        // Same step as the QR button once the camera is allowed.
                        startActivityForResult(new Intent(PairingRouterWifi.this, CaptureActivity.class), 0);
                        break;

                }

            } else {
                Log.e("PERMISSION", "DENIEED");

                // LAUNCH ERROR SCREEN FOR PERMISSION
                Intent intent = new Intent(this, PinkPermissionSplashScreen.class);

                // On denial the permission screen is opened with the permission's display name
                // and, for the camera, a QR-specific explanation.
                AnalyticsManager.sendErrorEvent("permisoError", "SeleccionWifi");
                switch (requestCode) {
                    case REQUEST_COARSE_PERMISSION:
                        permissionType = "Localizacion";
                        permissionResult = "Denegado";
                        permissionName = "ubicación";
                        break;
                    case REQUEST_CAMERA_PERMISSION:
                        permissionType = "Camara";
                        permissionResult = "Denegado";
                        permissionName = getString(R.string.permission_camera_name);
                        intent.putExtra(PinkPermissionSplashScreen.PERMISSION_EXPLAIN, getString(R.string.permission_camera_qr_not_granted));
                        break;
                }
                intent.putExtra(PinkPermissionSplashScreen.PERMISSION, permissionName);
                startActivity(intent);

            }
            // Sent for both the granted and the denied outcome.
            AnalyticsManager.sendPermissionEvent("SeleccionWifi", permissionType, permissionResult);

        } else {
            Log.e("PERMISSION", "LENGTH 0!!");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Built for every result, even a cancelled one, but shown only for RESULT_OK.
        waitForItDialog = new Dialog(this, R.style.customDialogFullScreen);
        waitForItDialog.setContentView(R.layout.loading_dialog);
        // Any OK result is treated as a QR scan; the only startActivityForResult calls here open
        // CaptureActivity.
        if (resultCode == RESULT_OK) {
            waitForItDialog.show();
            // Expects the WIFI: QR format. For example, "WIFI:S:\"Home\";T:WPA;P:secret;;" splits
            // on unescaped ";" into S:, T: and P: fields, which gives ssid Home with its quotes
            // removed and password secret; a backslash-escaped character stands for itself.
            String scannedQR = data.getStringExtra(CaptureActivity.PUBLIC_STATIC_STRING_IDENTIFIER);
            // Strips the scheme prefix so the remaining fields can be split.
            scannedQR = scannedQR.replace("WIFI:", "");
            String ssid = null;
            String password = null;
            // the password field of the QR is masked before logging
            FirebaseCrashlytics.getInstance().log("QR: "+scannedQR.replaceAll("P:[^;]*", "P:****"));

            try {
                Log.d("SSID", scannedQR.replaceAll("P:[^;]*", "P:****"));

                // The lookbehind splits on ';' not preceded by a backslash, so an escaped
                // separator stays in its value: S:a\;b;P:x;; gives S:a\;b and P:x, and split drops
                // the trailing empty strings.
                String ssidPasswordString[] = scannedQR.split("(?<!\\\\);");
                // Only the S: and P: fields are read, and the T: field is ignored; a repeated
                // prefix overwrites the earlier value.
                for(String substr : ssidPasswordString){
                    if (substr.startsWith("S:"))
                        ssid = substr.substring(2).replace("\"","").replaceAll("\\\\(.)", "$1");
                    else if (substr.startsWith("P:"))
                        password = substr.substring(2).replaceAll("\\\\(.)", "$1");
                }
                Log.d("SSID", ssid);
                Log.d("PASSWORD", password.isEmpty() ? "" : "****");
            }catch (Exception e){
                // Any exception while parsing or logging ends the flow at the decode-fail screen
                // without a connection attempt.
                waitForItDialog.cancel();
                Logtrust.log(Logtrust.Action.ERROR_QR_CONNECTION, null);
                AnalyticsManager.sendErrorEvent("capturarQRError", "SeleccionWifi");
                startActivity(new Intent(PairingRouterWifi.this, PinkQRDecodeFail.class));
                return;
            }


            try{
                // The lookup is called only for its side effect: a NullPointerException from it is
                // taken to mean the SSID is not in the current list.
                mAdapter.getWifiDataForSsid(ssid);
                Logtrust.log(Logtrust.Action.QR_CONNECTION, null);
            } catch (NullPointerException npe){
                FirebaseCrashlytics.getInstance().log("Wifi not found");
                Logtrust.log(Logtrust.Action.ERROR_QR_CONNECTION, null);


                // Copied into a final local because ssid is reassigned above and an anonymous
                // class can only capture final values.
                final String finalSsid = ssid;
                // Scans again so the list is fresh before the not-found screen, which receives the
                // scanned SSID through SSID_EXTRA.
                AsyncTask<Void, String, Void> task =  new LoadVisibleWifisAsyncTask() {

                    List<WifiData> wifiData = new ArrayList<>();

                    // Kept as a task field rather than a local, so duplicates are also dropped
                    // across repeated onWifiScanned calls.
                    List<String> ssidSet = new ArrayList<>();

                    @Override
                    public void onWifiScanned(List<ScanResult> scanResultList) {
                        for (ScanResult scanResult : scanResultList) {

                            Log.d("TEST", scanResult.capabilities);
                            if (TextUtils.isEmpty(scanResult.SSID)) continue;
                            Log.d("SSID", scanResult.SSID);
                            if(!ssidSet.contains(scanResult.SSID)) {
                                wifiData.add(new WifiData(scanResult.SSID, scanResult.BSSID, (scanResult.capabilities.contains("WEP")||scanResult.capabilities.contains("WPA"))));
                            }
                            ssidSet.add(scanResult.SSID);
                        }


                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        mAdapter.refreshData(wifiData);
                        waitForItDialog.cancel();
                        AnalyticsManager.sendErrorEvent("identificarQRError", "SeleccionWifi");
                        startActivity(new Intent(PairingRouterWifi.this, PinkPairingWithQRSsidNotFound.class).putExtra(PinkPairingWithQRSsidNotFound.SSID_EXTRA, finalSsid));
                    }

                };
                task.execute();
                // Stops here so no connection is tried for an SSID that is not visible.
                return;
            }

            final String finalSsid = ssid;
            final String finalPassword = password;
            new AsyncTask<Void, Void, Void>(){
                // Stays null unless waitUntilConnectedAnywhere throws; the exception reports where
                // the device ended up.
                private WifiConnectedTo connectedTo;

                @Override
                protected Void doInBackground(Void... voids) {
                    // The return value is not checked; the outcome is judged only by the wait that
                    // follows.
                    NetworkServicesAccess.connectToSsid(finalSsid, finalPassword);
                    try {
                        NetworkServicesAccess.waitUntilConnectedAnywhere();
                    } catch (WifiNotFoundException e) {
                        Log.e("Wifi","Not connected");
                        this.connectedTo = e.getConnectedTo();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    // After 5000 ms, NONE clears the task and restarts SplashActivity. Any other
                    // value, including null after a normal connection, opens splashIntent on top
                    // of this screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (WifiConnectedTo.NONE.equals(connectedTo)){
                                startActivity(new Intent(PairingRouterWifi.this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK));
                                finishAffinity();
                            }else{
                                startActivity(splashIntent);


                            }

                        }
                    }, 5000);

                    if (waitForItDialog.isShowing() && waitForItDialog!=null){
                        waitForItDialog.cancel();
                    }
                }
            }.execute();
        }

    }


    @Override
    public void onSsidClicked(String ssid) {
        // Looks up the tapped entry; its SSID becomes the dialog title and the connection target.
        final WifiData wifiData = mAdapter.getWifiDataForSsid(ssid);
        AnalyticsManager.sendSimpleClickEvent("SeleccionWifi", "EleccionWifi");
        // Setting the layout on every tap inflates fresh views, which also clears a password typed
        // earlier.
        pairingWifiPassDialog.setContentView(R.layout.pairing_router_wifi_pass_dialog);
        ((TextView) pairingWifiPassDialog.findViewById(R.id.tvPairingWifiPassDialogTitleOnExec)).setText(wifiData.getSsid());
        ((Button)pairingWifiPassDialog.findViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pairingWifiPassDialog.dismiss();
            }
        });

        Button btnAccpet = (Button)pairingWifiPassDialog.findViewById(R.id.btnAccept);

        // A new loading dialog replaces the field, so the status receiver cancels this instance.
        waitForItDialog = new Dialog(this, R.style.customDialogFullScreen);
        waitForItDialog.setContentView(R.layout.loading_dialog);
        btnAccpet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTask<Void, Void, Boolean>(){
                    String password= "";
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        waitForItDialog.show();
                        // Read in onPreExecute on the UI thread, since doInBackground must not
                        // touch views.
                        password = ((EditText)pairingWifiPassDialog.findViewById(R.id.editTextPairingWifi)).getText().toString();
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        super.onPostExecute(result);
                        pairingWifiPassDialog.cancel();
                        // On success the loading dialog stays up; WifiStatusChangeReceiver closes
                        // it once Wi-Fi reports connected.
                        if (result) {
                            Logtrust.log(Logtrust.Action.MANUAL_CONNECTION, null);
                            AnalyticsManager.sendSimpleClickEvent("SeleccionWifi","EnterWifiPassword");
                        } else {
                            Logtrust.log(Logtrust.Action.ERROR_MANUAL_CONNECTION, null);
                            waitForItDialog.cancel();
                            startActivity(new Intent(PairingRouterWifi.this, PinkCouldNotConnectToWifi.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            AnalyticsManager.sendErrorEvent("WifiConnectError", "SeleccionWifi");

                        }
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        try {
                            // Any exception during the connect call counts as a failed connection.
                            return NetworkServicesAccess.connectToSsid(wifiData.getSsid(), password);
                        } catch (Exception e) {
                            Log.e("PairingWifi","Error",e);
                            return false;
                        }
                    }
                }.execute();
            }
        });
        pairingWifiPassDialog.show();
    }

    @Override
    protected void onPause() {
        // Exceptions from unregistering are ignored, for example once statusChangeReceiver has
        // already unregistered itself after connecting.
        try {
            unregisterReceiver(receiverWifi);
            unregisterReceiver(statusChangeReceiver);
        } catch (Exception ignored){

        }
        super.onPause();
    }

    /**
     * Rebuilds the list from the latest scan results, using the same duplicate and security rules
     * as the scan task.
     */
    class WifiReceiver extends BroadcastReceiver {

        // Called when new scan results are available
        public void onReceive(Context c, Intent intent) {
            List<ScanResult> scanResultList = mainWifi.getScanResults();
            Log.d("UpdateWifiList", ""+scanResultList.size());
            List<WifiData> wifiData = new ArrayList<>();
            List<String> ssidSet = new ArrayList<>();
            for (ScanResult scanResult : scanResultList) {

                if (!TextUtils.isEmpty(scanResult.SSID)) {
                    Log.d("SSID", scanResult.SSID);
                    if(!ssidSet.contains(scanResult.SSID)) {
                        wifiData.add(new WifiData(scanResult.SSID, scanResult.BSSID, (scanResult.capabilities.contains("WEP")||scanResult.capabilities.contains("WPA"))));
                    }
                    ssidSet.add(scanResult.SSID);
                }
            }
            // Replaces the adapter's data on each scan broadcast.
            mAdapter.refreshData(wifiData);

        }
    }

    class WifiStatusChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context c, Intent intent) {
            String intentAction = intent.getAction();
            Log.d("ACTION", intentAction);
            if (intentAction.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)){

                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // isConnectedOrConnecting also passes while still connecting, so isWifiConnected
                // must confirm before moving on.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    // connected

                    if (NetworkServicesAccess.isWifiConnected(c)){

                        // Unregistered first, so more state broadcasts during the delay do not
                        // schedule more launches.
                        unregisterReceiver(statusChangeReceiver);
                        // Waits 7000 ms before leaving for SplashActivity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Intent intent = new Intent(PairingRouterWifi.this, SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                                if (waitForItDialog != null) {
                                    waitForItDialog.cancel();
                                }

                                // Closes this activity and the ones below it in the task, so going
                                // back does not return to the pairing screen.
                                finishAffinity();

                            }
                        }, 7000);

                    }
                }
            }
        }
    }


    /**
     * Shared by the QR button and the camera-grant path so both send the same event.
     */
    private void sendQREvent() {
        AnalyticsManager.sendSimpleClickEvent("SeleccionWifi","QR");
    }
}
