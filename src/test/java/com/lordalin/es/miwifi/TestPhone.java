package com.lordalin.es.miwifi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.renledex.android.fing.engine.FingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;

/** The device's part in tests: the phone is on a WiFi whose gateway is a loopback address. */
public final class TestPhone {
    private TestPhone() {
    }

    /**
     * Joins the WiFi ssid (bssid, in the scan results) whose gateway is gatewayIp, with the location
     * permissions granted; the phone's own address is host 50 of the gateway's network.
     */
    public static void onWifi(String ssid, String bssid, String gatewayIp) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setInetAddress(inet(gatewayIp.replaceAll("[0-9]+$", "50")));
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult seen = new ScanResult();
        seen.SSID = ssid;
        seen.BSSID = bssid;
        shadowOf(wifi).setScanResults(Collections.singletonList(seen));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = littleEndian(gatewayIp);
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** The system's part in binding the app's own scan engine service (the app's scans bind it). */
    public static void bindsScanEngine() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FingService.class),
                new ComponentName(app, FingService.class), Robolectric.setupService(FingService.class).onBind(null));
    }

    /** An IPv4 address as Android's DhcpInfo holds it (first byte lowest). */
    private static int littleEndian(String ip) {
        byte[] b = inet(ip).getAddress();
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    private static InetAddress inet(String ip) {
        try {
            return InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(ip, e);
        }
    }
}
