/*
 * Runs a Wi-Fi scan request and hands the platform's visible-network list to a subclass. The
 * system service is read, a scan is started through WifiManagerNew, and getScanResults is read
 * straight away. Since it is read at once, the list is whatever the system holds at that moment.
 */
package com.lordalin.es.miwifi.task;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.util.WifiManagerNew;

import java.util.List;

public abstract class LoadVisibleWifisAsyncTask extends AsyncTask<Void, String, Void> {

    @Override
    protected Void doInBackground(Void... params) {
        WifiManager wifiManager = (WifiManager)MyWifiApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        new WifiManagerNew(MyWifiApplication.getAppContext()).startScan();
        // onWifiScanned runs inside doInBackground, so subclasses receive the list off the UI
        // thread.
        onWifiScanned(wifiManager.getScanResults());
        return null;
    }

    public abstract void onWifiScanned(List<ScanResult> scanResults);
}
