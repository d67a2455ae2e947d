/*
 * Runs a Wi-Fi channel optimisation in the background and then opens a result screen.
 * doInBackground keeps only the 2.4 GHz networks from the current scan and asks
 * AlgoritmoCanalRecomendado for a recommended channel. It then finds the channel the connected
 * access point is using and changes it only when the two differ, after which it waits, reconnects
 * and judges success by signal level. The fields routerException and connectedTo carry failure
 * causes from the background thread to onPostExecute, which uses them together with the returned
 * Boolean to choose the next activity.
 */
package com.lordalin.es.miwifi.task;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.OptimizationSuccessGreenSplashScreen;
import com.lordalin.es.miwifi.activities.PinkDiagnosticSplashScreen;
import com.lordalin.es.miwifi.activities.PinkGenericErrorScreen;
import com.lordalin.es.miwifi.activities.SplashActivity;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.opimization.AlgoritmoCanalRecomendado;
import com.lordalin.es.miwifi.opimization.Utils;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.util.Logtrust;

import java.util.ArrayList;
import java.util.List;

public class ProgressDiagnosisTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Set only when changeWifiChannel throws; onPostExecute then shows the generic error screen
     * instead of a diagnosis outcome.
     */
    private boolean routerException;
    /**
     * Filled only from a WifiNotFoundException after a channel change; when it equals NONE,
     * onPostExecute restarts from the splash screen ahead of every other outcome.
     */
    private NetworkServicesAccess.WifiConnectedTo connectedTo;

    Activity mActivity;

    public ProgressDiagnosisTask(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Boolean doInBackground(Void... arg0) {
        // Start values for when no profile router matches the connected BSSID; in that case the
        // fallback below fills them from the shared RouterAccess instance.
        int channel = 0;
        RouterAccess routerAccess = null;
        boolean deviceFound = false;

        ArrayList<ScanResult> listWifis = new ArrayList<>();
        try {
            // A scan failure is only printed, leaving listWifis empty so the algorithm still runs
            // with no neighbouring networks.
            List<ScanResult> scans = NetworkServicesAccess.getCurrentWifiInformation().getScanResults();
            // 2484 MHz is the centre of channel 14, the highest 2.4 GHz channel, so every higher
            // frequency is a 5 GHz network and is dropped.
            for (ScanResult sc : scans) {
                //quitamos las de 5G
                if (sc.frequency <= 2484) {
                    listWifis.add(sc);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Slashes are removed and surrounding double quotes, as Android reports SSIDs, are
        // stripped before the name is passed on, e.g. "\"Home\"" becomes Home.
        AlgoritmoCanalRecomendado algoritmoCanalRecomendado = new AlgoritmoCanalRecomendado(listWifis, Utils.getCurrentSsid().replace("/", "").replaceAll("^\"(.*)\"$", "$1"));
        String optimalChannel = algoritmoCanalRecomendado.getCanalRecomendado();
        Log.d("CANAL-RECOMENDAD", optimalChannel);

        // A null BSSID becomes an empty string so the equals calls below cannot throw.
        String rawBssid = NetworkServicesAccess.getCurrentWifiInformation().getConnectionInfo().getBSSID();
        String connectedBssid = rawBssid != null ? rawBssid.toUpperCase() : "";
        // Every router is checked, so if several match, the last one wins; each iteration has its
        // own try, so a router whose Wi-Fi data fails does not stop the search.
        for (BasePort router : MyWifiApplication.getCurrentProfile().getBasePortList()) {
            try {
                if (connectedBssid.equals(router.getNormalWifi().getBssid())) {
                    channel = router.getAccess().getInnerAccess().getNormalWifiChannel();
                    routerAccess = router.getAccess();
                    deviceFound = true;
                } else if (connectedBssid.equals(router.getWifiPlus().getBssid())) {
                    channel = router.getAccess().getInnerAccess().getWifiPlusChannel();
                    routerAccess = router.getAccess();
                    deviceFound = true;
                }
            } catch (Exception e) {
                Log.e("Channel", "Error", e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Fallback: read the 5 GHz channel when connected to the profile's 5G SSID, otherwise the
        // regular channel.
        if (!deviceFound) {
            if (NetworkServicesAccess.isConnectedToSsid(MyWifiApplication.getCurrentProfile().getWifi5G().getWifiSsid())) {
                channel = RouterAccess.getInstance().getWifiChannel5G();
            } else {
                channel = RouterAccess.getInstance().getWifiChannel();
            }
            routerAccess = RouterAccess.getInstance();
        }

        // The channels are compared as text, e.g. recommended "6" against current 11 leads to a
        // change, while "6" against 6 takes the no-change branch.
        if ((routerAccess != null) && (!optimalChannel.equals(String.valueOf(channel)))) {

            Log.d("Cambio-canal", "SI!");
            Logtrust.log(Logtrust.Action.OPTIMIZATION_END_WITH_CHANGE, null);

            try {
                // Returning null after a RouterException lets onPostExecute show a router error
                // rather than a diagnosis failure.
                routerAccess.changeWifiChannel(Integer.valueOf(optimalChannel));
            } catch (RouterException e) {
                routerException = true;
                return null;
            }

            // Gives the router time to apply the new channel before connectivity is checked; the
            // wait ends early if the task is cancelled.
            wait10seconds();

            try {
                NetworkServicesAccess.waitUntilConnectedAnywhere();
            } catch (WifiNotFoundException e) {
                Log.e("Wifi", "Not connected");
                connectedTo = e.getConnectedTo();
                return null;
            }

            // calculateSignalLevel maps the RSSI to levels 0 to 3; only levels 2 and 3 count as
            // success.
            int levelWifi = WifiManager.calculateSignalLevel(Utils.getCurrentRssi(), 4);

            return levelWifi > 1;

        } else {
            Logtrust.log(Logtrust.Action.OPTIMIZATION_END_WITHOUT_CHANGE, null);
            Log.d("Cambio-canal", "NOPE");
            // The same wait runs without a change, so the progress screen lasts about ten seconds
            // either way.
            wait10seconds();
            return true;
        }
    }

    /**
     * 20 sleeps of 500 ms give about ten seconds; cancellation is checked before each sleep, and
     * an interrupted sleep just moves on to the next one.
     */
    private void wait10seconds() {
        for (int i = 0; i < 20; i++) {
            if (isCancelled()) {
                break;
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                // nothing, loop
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (NetworkServicesAccess.WifiConnectedTo.NONE.equals(connectedTo)) {
            // User is not connected to any wifi: restart from the splash screen
            mActivity.startActivity(new Intent(mActivity, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            mActivity.finishAffinity();
        } else {
            if (routerException) {
                AnalyticsManager.sendErrorEvent("genericError", "Optimizar");
                Intent intent = new Intent(mActivity, PinkGenericErrorScreen.class);
                mActivity.startActivity(intent);
            } else {

                // result is null after either early return, so it is compared with Boolean.TRUE
                // rather than unboxed; null and false both lead to the diagnostic error screen.
                if (!Boolean.TRUE.equals(result)) {
                    AnalyticsManager.sendErrorEvent("diagnosticoError", "Optimizar");
                }

                Intent intent = (Boolean.TRUE.equals(result)) ? new Intent(mActivity, OptimizationSuccessGreenSplashScreen.class) : new Intent(mActivity, PinkDiagnosticSplashScreen.class);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
