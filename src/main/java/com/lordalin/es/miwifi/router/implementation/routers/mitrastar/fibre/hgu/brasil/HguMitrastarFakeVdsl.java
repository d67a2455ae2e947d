/*
 * Web access for a MitraStar HGU that reuses the MitraStar VDSL web-access base. The device-info
 * summary page supplies model, firmware and cable state, and the sophia_info page supplies fiber
 * and telephone state. Model and firmware lookups swallow errors and fall back to empty text,
 * while cable, fiber and telephone lookups turn any failure into LoginExpiredException.
 * checkIsCliFw logs in first and then reads the remote-management page to decide whether the CLI
 * is open without a password. In that case it also fetches the second 5 GHz BSSID into the static
 * field shared with HguMitraStarFakeVdslCliAccess.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

public class HguMitrastarFakeVdsl extends MitraStarVdslNewWebAccess {
    /**
     * Remote-management page; the option marked as selected there tells checkIsCliFw whether the
     * CLI needs a password.
     */
    private static String CLI_CHECK_URL = "cgi-bin/RemMagSSH.cgi";

    public HguMitrastarFakeVdsl(String routerUrl, String loginPassword, RouterIntegration routerIntegration) {
        super(routerUrl, loginPassword, routerIntegration);
    }

    @Override
    public String getModel() {
        String model;
        try {
            model = MitraStarVdslWebParser.mapModel(sendGet(this.routerUrl + DEVICE_INFO_SUMMARY).body());
        } catch (Exception e) {
            Log.d("HguMitrastarFakeVdsl", e.toString());
            // If the summary page can't be fetched or parsed, the result is just "HGU MITRASTAR "
            // with a trailing space.
            model = "";
        }
        return "HGU MITRASTAR " + model;
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        // Starts empty, so any failure below returns "" instead of throwing.
        String firmwareVersion = "";

        try {
            firmwareVersion = MitraStarVdslWebParser.mapFirmwareVersion(sendGet(this.routerUrl + DEVICE_INFO_SUMMARY).body());
        } catch (Exception e) {
            Log.d("HguMitrastarFakeVdsl", e.toString());
        }
        return firmwareVersion;
    }

    @Override
    public boolean[] isCableOn() throws LoginExpiredException {
        try {
            // Any error, whether network or parsing, is reported as LoginExpiredException, so
            // callers treat it like a lost session.
            return MitraStarVdslNewWebParser.mapCableResultFromDiagnosticBrasilHPNA(sendGet(this.routerUrl + DEVICE_INFO_SUMMARY).body());
        } catch (Exception e) {
            Log.e("HguMitrastarFakeVdsl", "Cable error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        try {
            return MitraStarVdslNewWebParser.mapFiberStatusFromDiagnostic(sendGet(this.routerUrl + "cgi-bin/sophia_info.cgi").body());
        } catch (Exception e) {
            Log.e("HguMitrasterFakeVdsl", "Fiber error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        try {
            return MitraStarVdslNewWebParser.mapTelephoneOnFromSophia(sendGet(this.routerUrl + "cgi-bin/sophia_info.cgi").body());
        } catch (Exception e) {
            Log.e("HguMitrasterFakeVdsl", "Telephone error", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        // Runs before the try, so its login exceptions reach the caller unchanged rather than
        // being wrapped below.
        login();
        try {
            String htmlPage = sendGet(this.routerUrl + CLI_CHECK_URL).body();
            // Either option marked selected means remote management is set to LAN or to LAN and
            // WAN, which the code treats as a CLI without a password.
            if (htmlPage.contains("<option value=\"Both\" selected>LAN &amp; WAN</option>\"")
                    || htmlPage.contains("<option value=\"LAN\" selected>LAN</option>")) { // Unsecured cli (no pwd)
                Log.d("IsItCLI", "YES!!");
                // Runs only on that path: reads the BSSID of the SSID with index 1 on the 5 GHz
                // edit page and upper-cases it. A null mapping fails on toUpperCase and ends up as
                // LoginFailedException.
                second5gBssid = HguWebParser.mapHpnaBrasilSecond5gBssid(sendGet(this.routerUrl + "cgi-bin/wlan5_moreap_edit.cgi?EditSSIDIdx=1").body()).toUpperCase();
                Log.d("MitrastarSecond5GBSSID", second5gBssid);

                return true;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }

        // Authenticated CLI
        return false;
    }

    @Override
    public boolean hasWifiPlus() {
        return true;
    }
}
