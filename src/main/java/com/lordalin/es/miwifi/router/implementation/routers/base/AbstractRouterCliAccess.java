/*
 * Drives a router through its SSH command line, with a web-access object built by the subclass
 * handling login, the 5G guest settings, the capability checks and the internet and TV status.
 * Each CLI method builds a text command, sends it through runSshCommandHGU and hands the reply to
 * CliParser. The isSshSessionOpen flag decides whether a command reuses the open session or opens
 * and closes one of its own. Replies from the map-info and diagnosis commands are kept in fields,
 * so getDhcpLeases and isFiberOn must run before the getters that read those fields. The
 * stringRequest, stringResponse and exception fields hold the last exchange, which saveRequest
 * files under a request type.
 */
package com.lordalin.es.miwifi.router.implementation.routers.base;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.JSCHClientImpl;
import com.lordalin.es.miwifi.router.clients.SSHClient;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.Request;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete web-access type returned by createWebAccess, so subclasses reach its own
 * members through webAccess. Each interface method here either sends CLI commands over SSH or
 * passes the call unchanged to webAccess.
 */
public abstract class AbstractRouterCliAccess<T extends AbstractRouterWebAccess> implements RouterWebAccess {

    /**
     * Holds the runtime subclass's simple name, not this class's, so each subclass logs under its
     * own tag; getBlockedMacs also compares it with fixed class names.
     */
    public final String LOG_TAG = this.getClass().getSimpleName();

    /**
     * The retry loops count re-sends after the first attempt, so a command is sent at most six
     * times: retries reaches 6 on the sixth bad reply and the loop throws IllegalStateException.
     */
    private static final int MAX_COMMAND_RETRIES = 5;
    /**
     * These are CLI command strings; those with %s are filled by String.format, and user-supplied
     * text is first passed through cliArgument so each command stays one line.
     */
    private static final String SHOW_BLOCKED_MACS = "show blacklist";
    private static final String BLOCK_MAC = "add mac_blocked %s";
    private static final String UNBLOCK_MAC = "remove mac_blocked %s";
    private static final String SHOW_CONNECTED_DEVICES_INFO = "show map_info";
    private static final String ENABLE_MAC_BLACKLIST = "set mac_blacklist on";
    private static final String SHOW_FW_VERSION = "swversion";
    private static final String PRIMARY_DIAGNOSIS = "show primary_diagnosis";
    private static final String TV_PHONE_DIAGNOSIS = "wan show";
    private static final String SHOW_WIFI = "show wifi";
    private static final String SHOW_WIFI_PLUS = "show wifi_plus";
    private static final String CHANGE_WIFI_SSID = "set wifi ssid %s";
    private static final String CHANGE_WIFI_PASSWORD = "set wifi password %s";
    private static final String CHANGE_WIFI_PLUS_SSID = "set wifi_plus ssid %s";
    private static final String CHANGE_WIFI_PLUS_PASSWORD = "set wifi_plus password %s";
    private static final String CHANGE_WIFI_GUEST_SSID = "set wifi1 ssid %s";
    private static final String SET_WIFI_GUEST_AUTHENTICATION_WPA2 = "set wifi1 authentication wpa2-psk";
    private static final String SET_WIFI_SAVE = "set wifi save";
    private static final String SET_WIFI_PLUS_SAVE = "set wifi_plus save";
    private static final String CHANGE_WIFI_GUEST_STATUS = "set wifi1 status %s";
    private static final String CHANGE_WIFI_CHANNEL = "set wifi channel %s";
    private static final String CHANGE_WIFI_CHANNEL_MODE = "set wifi channel_mode %s";
    private static final String CHANGE_WIFI_GUEST_PASSWORD = "set wifi1 password %s";
    private static final String SHOW_WIFI_GUEST = "show second_wifi";
    private static final String SHOW_DEVICE_MODEL = "show device_model";
    /**
     * Only setNormalWifiGuestEnabled reads this, to get the stored guest SSID; other methods reach
     * the integration through webAccess.uxIntegration.
     */
    private RouterIntegration uxIntegration;

    /**
     * getBothBaseWifiConfiguration copies this into the 2.4G BaseWifi as its band steering BSSID.
     */
    protected String second5gBssid;

    /**
     * One SSH connection is shared by every command. openSshSession drops any live connection on
     * it, so a nested open ends an outer session.
     */
    private SSHClient mSSHClient;
    /**
     * This is true only between a successful openSshSession and the next closeSshSession. Commands
     * that pass it along reuse the connection instead of opening their own.
     */
    private boolean isSshSessionOpen = false;

    /**
     * Built once in the constructor. Its loginPassword and ipMaybePort also supply the SSH
     * password and host.
     */
    protected T webAccess;

    /**
     * Instantiate a Web client and keep the given CLI client (SSH)
     * @param second5gBssid second 5G BSSID
     * @param sshClient SSH client
     */
    public AbstractRouterCliAccess(String ipAddress, String loginPassword, String second5gBssid, RouterIntegration uxIntegration, SSHClient sshClient) {
        Log.i(LOG_TAG, "instance created");
        this.second5gBssid = second5gBssid;
        webAccess = createWebAccess(ipAddress, loginPassword, uxIntegration);
        this.uxIntegration = uxIntegration;
        mSSHClient = sshClient;
    }

    /**
     * The CLI login user depends on the build flavor: Chile uses one name, the four listed flavors
     * share another, and any other flavor falls through the switch to the final return.
     */
    public String getCliUser() {
        switch (Flavor.currentFlavor()) {
            case CHILE:
                return "user";
            case ARGENTINA:
            case BRASIL:
            case COLOMBIA:
            case PERU:
                return "admin";
        }

        return "1234";
    }

    /**
     * Instantiate a CLI client (SSH) and a Web client. Both are instantiated
     * by this parent constructor
     * @param second5gBssid second 5G BSSID
     */
    public AbstractRouterCliAccess(String ipAddress, String loginPassword, String second5gBssid, RouterIntegration uxIntegration) {
        // Defaults to a JSCHClientImpl; the five-argument constructor takes any other SSHClient.
        this(ipAddress, loginPassword, second5gBssid, uxIntegration, new JSCHClientImpl());
    }

    /**
     * This runs from the constructor before uxIntegration and mSSHClient are assigned, so an
     * override must work from its arguments, not from those fields.
     */
    protected abstract T createWebAccess(String routerAddress, String password, RouterIntegration uxIntegration);

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        // Login goes through the web client only. SSH commands authenticate each time a session is
        // opened, using the web client's password.
        webAccess.login();
    }

    @Override
    @Ssh
    public void logout() {
        // The SSH session is closed before the web logout. A failure in either is logged and
        // swallowed, and a failure while closing skips the web logout.
        try {
            closeSshSession();
            webAccess.logout();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    @Override
    @Ssh
    public java.util.List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        java.util.List<WirelessStation> authenticated = new ArrayList<>();

        try {
            // This parses mapInfo, which only getDhcpLeases fills, so the list reflects the last
            // getDhcpLeases call. Stations whose interface is NORMAL_WIFI are kept, and any
            // parsing failure surfaces as LoginExpiredException.
            for (WirelessStation station : mapConnectedDevices(mapInfo)) {
                if ("NORMAL_WIFI".equals(station.getIfc())) {
                    authenticated.add(station);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping wireless Stations");
            throw new LoginExpiredException(e);
        }
        return authenticated;
    }

    @Override
    @Ssh
    public java.util.List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        java.util.List<WirelessStation> authenticated5g = new ArrayList<>();

        try {
            // Same source as the 2.4G list, filtered to WIFI_PLUS stations instead.
            for (WirelessStation station : mapConnectedDevices(mapInfo)) {
                if ("WIFI_PLUS".equals(station.getIfc())) {
                    authenticated5g.add(station);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error mapping wireless 5G Stations", e);
            throw new LoginExpiredException(e);
        }
        return authenticated5g;
    }

    /** {@inheritDoc} */
    @Override
    @Ssh
    public BothBaseWifi getBothBaseWifiConfiguration() {
        BothBaseWifi bothBaseWifi = new BothBaseWifi();

        // Collects a request and reply block for each command for the saved request, including
        // blocks read before a failure.
        String responses = "";
        // Cleared so that saveRequest below does not record a failure left by an earlier call.
        exception = null;
        try {

            // All three reads share this session: the one-argument runSshCommandHGU sees
            // isSshSessionOpen as true and neither opens nor closes a connection.
            openSshSession();
            String wifiCommand = SHOW_WIFI; // wifi settings 2.4G
            String plusCommand = SHOW_WIFI_PLUS; // wifi settings 5G
            String guestCommand = SHOW_WIFI_GUEST;

            String wifi = runSshCommandHGU(wifiCommand);

            // A reply without the bssid line is treated as incomplete and the command is sent
            // again, at most MAX_COMMAND_RETRIES times. The 5G and guest reads below follow the
            // same rule with their own marker lines.
            int retries = 0;
            while (!wifi.contains("wifi bssid")) {
                if (++retries > MAX_COMMAND_RETRIES) {
                    throw new IllegalStateException("Unexpected wifi response");
                }
                wifi = runSshCommandHGU(wifiCommand);
            }

            // A block is appended only once a complete reply is in hand, so retried partial
            // replies are not recorded.
            responses += concatenateRequest(wifiCommand, wifi);

            String wifiPlus = runSshCommandHGU(plusCommand);

            retries = 0;
            while (!wifiPlus.contains("wifi_plus bssid")) {
                if (++retries > MAX_COMMAND_RETRIES) {
                    throw new IllegalStateException("Unexpected wifi_plus response");
                }
                wifiPlus = runSshCommandHGU(plusCommand);
            }

            responses += concatenateRequest(plusCommand, wifiPlus);

            String guest = runSshCommandHGU(guestCommand);

            retries = 0;
            while (!guest.contains("wifi1 ssid")) {
                if (++retries > MAX_COMMAND_RETRIES) {
                    throw new IllegalStateException("Unexpected wifi guest response");
                }
                guest = runSshCommandHGU(guestCommand);
            }

            responses += concatenateRequest(guestCommand, guest);

            // The session is closed before parsing. If parsing then throws, the catch calls
            // closeSshSession again, which only logs that it was already disconnected.
            closeSshSession();

            // The guest reply fills the guest fields of the 2.4G object only; the 5G object gets
            // NONE markers instead.
            bothBaseWifi.setBaseWifi(CliParser.mapWifiConfiguration(wifi, "wifi"));
            bothBaseWifi.setBaseWifi5G(CliParser.mapWifiConfiguration(wifiPlus, "wifi_plus"));
            CliParser.mapWifiGuest(guest, bothBaseWifi.getBaseWifi());
            bothBaseWifi.getBaseWifi5G().setWifiGuestSsid("NONE");
            bothBaseWifi.getBaseWifi5G().setWifiGuestPassword("NONE");
        } catch (Exception e) {
            // Recorded so the finally block saves the failed request; the caller then gets the
            // cause wrapped in a RuntimeException.
            exception = e;
            Log.e(LOG_TAG, "Error mapping wifi configuration", e);
            closeSshSession();
            throw new RuntimeException(e);
        } finally {
            // Here stringRequest is whichever command the one-argument runSshCommandHGU sent last,
            // which is the guest command on success.
            stringResponse = responses;
            saveRequest(Request.RequestType.GET_BOTH_BASE_WIFI_CONFIGURATION);
        }

        // This is reached only on success, since the catch rethrows.
        if (bothBaseWifi.getBaseWifi() != null)
            bothBaseWifi.getBaseWifi().setBandSteeringBssid(second5gBssid);

        Log.d(LOG_TAG, String.valueOf(bothBaseWifi));
        return bothBaseWifi;
    }

    @Override
    @Ssh
    public void setNormalWifiGuestEnabled(boolean enabled, String wifiSsid) throws LoginExpiredException {
        try {
            openSshSession();

            String savedWifiSsid = uxIntegration.getNormalWifiGuestSsid();
            // The guest SSID is sent only when enabling and when it differs from the stored one.
            // With enabled false it is never changed. The true argument sends it through the
            // session opened above.
            if (!savedWifiSsid.equals(wifiSsid) && enabled) {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_SSID, cliArgument(wifiSsid)), true);
            }

            // On the save path, runSshCommandAndSave opens a fresh connection that replaces the
            // session above, sends the status and the wifi save, and closes. On the other path,
            // the status goes through the existing session.
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_STATUS, enabled ? "on" : "off"), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_STATUS, enabled ? "on" : "off"), true);
            }

            // On the save path the connection is already closed here, so this only clears the flag
            // and logs a warning.
            closeSshSession();

            // Waits 15 s after the change before returning; the log divides by 1000 to print
            // seconds. An interrupt during the wait surfaces as LoginExpiredException, like any
            // other failure.
            long WaitTime = 15000;
            Log.d(LOG_TAG, "Sleep " + WaitTime / 1000 + "s after " + (enabled ? "enabling" : "disabling") + " guest WiFi");
            Thread.sleep(WaitTime);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Enable wifi guest", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public void setNormalWifiGuestSsid(String wifiSsid) throws LoginExpiredException {
        try {
            // No session is opened here: the save path opens its own, and the other path passes
            // false so the command opens and closes one itself. Only the wifi save runs, not the
            // wifi_plus save.
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_SSID, cliArgument(wifiSsid)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_SSID, cliArgument(wifiSsid)), false);
            }

            long WaitTime = 15000;
            Log.d(LOG_TAG, "Sleep " + WaitTime / 1000 + "s after setting WiFi guest SSID");
            Thread.sleep(WaitTime);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi guest ssid", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public void setWifiGuestSecurityNotOpen(String wifiPassword) throws LoginExpiredException {
        try {
            openSshSession();
            // The WPA2-PSK switch goes through the session opened above. On either path,
            // setNormalWifiGuestPassword then opens a connection of its own that replaces this
            // one, and it sleeps 15 s before closeSshSession runs.
            runSshCommandHGU(SET_WIFI_GUEST_AUTHENTICATION_WPA2);
            setNormalWifiGuestPassword(wifiPassword);
            closeSshSession();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi guest security WPA2-PSK", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public void setNormalWifiGuestPassword(String wifiPassword) throws LoginExpiredException {
        try {
            // Same pattern as setNormalWifiGuestSsid: either a saved write through
            // runSshCommandAndSave or a one-off session, followed by a 15 s wait.
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_PASSWORD, cliArgument(wifiPassword)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_PASSWORD, cliArgument(wifiPassword)), false);
            }

            long WaitTime = 15000;
            Log.d(LOG_TAG, "Sleep " + WaitTime / 1000 + "s after setting guest WiFi password");
            Thread.sleep(WaitTime);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi guest password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public void setNormalWifiPassword(String wifiPassword) throws LoginExpiredException {
        try {
            // The logged form of this command has everything after "password " replaced by ****,
            // as done in runSshCommandHGU.
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PASSWORD, cliArgument(wifiPassword)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_PASSWORD, cliArgument(wifiPassword)), false);
            }

            long WaitTime = 15000;
            Log.d(LOG_TAG, "Sleep " + WaitTime / 1000 + "s after setting WiFi password");
            Thread.sleep(WaitTime);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public void setNormalWifiSsid(String wifiSsid) throws LoginExpiredException {
        try {
            // Same save-or-one-off choice and 15 s wait as the password setter, with only the wifi
            // save on the save path.
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_SSID, cliArgument(wifiSsid)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_SSID, cliArgument(wifiSsid)), false);
            }

            long WaitTime = 15000;
            Log.d(LOG_TAG, "Sleep " + WaitTime / 1000 + "s after setting WiFi ssid");
            Thread.sleep(WaitTime);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi ssid", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestEnabled(boolean enabled, String wifiSsid) throws LoginExpiredException {
        // The 5G guest settings have no CLI command here; all three go to the web client.
        webAccess.set5GWifiGuestEnabled(enabled, wifiSsid);
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestSsid(String wifiSsid) throws LoginExpiredException {
        webAccess.set5GWifiGuestSsid(wifiSsid);
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestPassword(String wifiPassword) throws LoginExpiredException {
        webAccess.set5GWifiGuestPassword(wifiPassword);
    }

    @Override
    @Ssh
    public void set5GWifiPasword(String wifiPassword) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                // On the save path both the wifi and wifi_plus save commands run after the change,
                // because saveWifiPlus is true.
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_PASSWORD, cliArgument(wifiPassword)), true);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_PLUS_PASSWORD, cliArgument(wifiPassword)), false);
            }

            long WaitTime = 15000;
            Log.d(LOG_TAG, "Sleep " + WaitTime / 1000 + "s after setting WiFi Plus password");
            Thread.sleep(WaitTime);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set 5G wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public void set5GWifiSsid(String wifiSsid) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                // Like set5GWifiPasword, the save path runs both save commands.
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_SSID, cliArgument(wifiSsid)), true);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_PLUS_SSID, cliArgument(wifiSsid)), false);
            }

            long WaitTime = 15000;
            Log.d(LOG_TAG, "Sleep " + WaitTime / 1000 + "s after setting WiFi Plus ssid");
            Thread.sleep(WaitTime);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set 5G wifi ssid", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        // Internet and TV status come from the web client, not from the CLI diagnosis.
        return webAccess.isInternetOn();
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return webAccess.isTvOn();
    }

    @Override
    @Ssh
    public boolean isTelephoneOn() throws LoginExpiredException {
        exception = null;
        try {
            // Reads the diagnosisResult cached by isFiberOn, publicIpAddress or
            // registeredPhoneNumber without sending anything. stringRequest is set by hand so the
            // saved request still names the diagnosis command.
            stringRequest = PRIMARY_DIAGNOSIS;
            stringResponse = diagnosisResult;
            return CliParser.isTelephoneOn(diagnosisResult);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Show primary diagnosis (Telephone)", e);
            exception = e;
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_ON);
        }
    }

    @Override
    @Ssh
    public String publicIpAddress() throws LoginExpiredException {
        try {

            // The cached diagnosis is reused when it already contains the public_IP line.
            // Otherwise the command is run again, reusing an open session if there is one, and the
            // cache is replaced.
            if (diagnosisResult == null || !diagnosisResult.contains("public_IP"))
                diagnosisResult = runSshCommandHGU(PRIMARY_DIAGNOSIS, isSshSessionOpen);
            return CliParser.getPublicIpAddress(diagnosisResult);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Get public IP address", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public String registeredPhoneNumber() throws LoginExpiredException {
        try {

            // Same cache rule as publicIpAddress, keyed on the registered phone number line.
            if (diagnosisResult == null || !diagnosisResult.contains("registered phone number"))
                diagnosisResult = runSshCommandHGU(PRIMARY_DIAGNOSIS, isSshSessionOpen);
            return CliParser.getPhoneNumber(diagnosisResult);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Show registered phone number", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public FiberStatus isFiberOn() throws LoginExpiredException {
        exception = null;
        try {
            openSshSession();
            // This is the main refresh of diagnosisResult and tvPhoneDiagnosis, which the
            // telephone, voice, TV and fiber power getters read later.
            diagnosisResult = runSshCommandHGU(PRIMARY_DIAGNOSIS);
            // In the Chile flavor, getModel runs its command inside this session up to four times,
            // and models whose name holds none of the four codes get a separate wan show reply.
            // Example: model RTF8115VW-D112 contains 8115, so the diagnosis is reused. Other
            // flavors stop at isChile and never call getModel.
            if (Flavor.isChile() && !getModel().contains("8115")
                    && !getModel().contains("8117") && !getModel().contains("2741")
                    && !getModel().contains("2841"))
                tvPhoneDiagnosis = runSshCommandHGU(TV_PHONE_DIAGNOSIS);
            else
                tvPhoneDiagnosis = diagnosisResult;

            // The Chile flavor records the wan show reply, or the reused diagnosis, as the saved
            // response; other flavors record the primary diagnosis.
            stringResponse = Flavor.isChile() ? tvPhoneDiagnosis : diagnosisResult;

            closeSshSession();
            // In every flavor, fiber state is parsed from the primary diagnosis.
            return CliParser.isFiberOn(diagnosisResult, webAccess.uxIntegration);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Show primary diagnosis (Fiber)", e);
            exception = e;
            closeSshSession();
        } finally {
            saveRequest(Request.RequestType.IS_FIBER_ON);
        }
        // Reached only after a caught failure. The session is closed and PROBLEM is returned
        // instead of throwing, and the finally block has already saved the request with its
        // exception.
        return FiberStatus.PROBLEM;
    }

    @Override
    @Ssh
    public String getReadableFiberPower() {
        try {

            // Uses the diagnosis cached by an earlier call and sends no command. Any parser
            // failure is logged and -inf is returned.
            return CliParser.getReadableFiberPower(diagnosisResult);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Get readable fiber power", e);
        }
        return "-inf";
    }

    @Override
    @Ssh
    public String getReadableTransmittedFiberPower() {
        try {

            // Same cached source and -inf fallback as getReadableFiberPower.
            return CliParser.getReadableTransmittedFiberPower(diagnosisResult);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Get readable transmitted fiber power", e);
        }
        return "-inf";
    }

    @Override
    @Ssh
    public boolean[] isCableOn() throws LoginExpiredException {
        exception = null;
        try {
            // The reply goes straight into stringResponse, so the saved request carries the last
            // map info read.
            stringResponse = runSshCommandHGU(SHOW_CONNECTED_DEVICES_INFO, false);

            // false is passed, so each attempt opens and closes its own session. The loop ends
            // when the eth1 block is present, or fails after MAX_COMMAND_RETRIES more attempts.
            int retries = 0;
            while (!stringResponse.contains("eth1_device information")) {
                if (++retries > MAX_COMMAND_RETRIES) {
                    throw new IllegalStateException("Unexpected map info response");
                }
                stringResponse = runSshCommandHGU(SHOW_CONNECTED_DEVICES_INFO, false);
            }
            // Parsing happens only after the loop has seen the eth1 block. A reply still lacking
            // it after the retries throws and surfaces as LoginExpiredException.
            return CliParser.isCableOn(stringResponse, webAccess.uxIntegration);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Show primary diagnosis (Cable)", e);
            exception = e;
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.IS_CABLE_ON);
        }
    }

    @Override
    @Ssh
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        exception = null;
        try {
            stringRequest = Flavor.isChile() ? TV_PHONE_DIAGNOSIS : PRIMARY_DIAGNOSIS;
            // Both values are fields cached by isFiberOn, the only method that writes
            // tvPhoneDiagnosis.
            stringResponse = Flavor.isChile() ? tvPhoneDiagnosis : diagnosisResult;

            // In the Chile flavor, models other than 8115 and 8117 are parsed from
            // tvPhoneDiagnosis. For 2741 and 2841, isFiberOn already made that field equal to
            // diagnosisResult, so the result matches. Each getModel call here sends its own
            // command. Any failure, including a null model, is logged and gives false.
            return Flavor.isChile() && !getModel().contains("8115")
                    && !getModel().contains("8117") ? CliParser.isVoiceProvisioned(tvPhoneDiagnosis)
                    : CliParser.isVoiceProvisioned(diagnosisResult);
        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "Show primary diagnosis (Voice)", e);
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_PROVISIONED);
        }
        return false;
    }

    @Override
    @Ssh
    public boolean isTVProvisioned() throws LoginExpiredException {
        exception = null;
        try {
            stringRequest = Flavor.isChile() ? TV_PHONE_DIAGNOSIS : PRIMARY_DIAGNOSIS;
            stringResponse = Flavor.isChile() ? tvPhoneDiagnosis : diagnosisResult;
            // Same source selection as isVoiceProvisioned, parsed for the TV service.
            return Flavor.isChile() && !getModel().contains("8115")
                    && !getModel().contains("8117") ? CliParser.isTvProvisioned(tvPhoneDiagnosis)
                    : CliParser.isTvProvisioned(diagnosisResult);
        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "Show primary diagnosis (TV)", e);
        } finally {
            saveRequest(Request.RequestType.IS_TV_PROVISIONED);
        }
        return false;
    }

    @Override
    @Ssh
    public int getNormalWifiChannel() {
        try {
            // Runs show wifi in the open session if there is one, otherwise in a one-off session.
            // Unlike getWifiPlusChannel, it does not retry.
            return CliParser.mapChannelNumber(runSshCommandHGU(SHOW_WIFI, isSshSessionOpen));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Get Wifi Channel", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    @Ssh
    public int getWifiPlusChannel() {
        try {
            String wifiPlus = runSshCommandHGU(SHOW_WIFI_PLUS, isSshSessionOpen);

            // Repeated until the reply contains the channel line, using the current session state,
            // at most MAX_COMMAND_RETRIES times.
            int retries = 0;
            while (!wifiPlus.contains("channel")) {
                if (++retries > MAX_COMMAND_RETRIES) {
                    throw new IllegalStateException("Unexpected wifi_plus response");
                }
                wifiPlus = runSshCommandHGU(SHOW_WIFI_PLUS, isSshSessionOpen);
            }

            return CliParser.mapChannelNumber(wifiPlus);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Get Wifi Plus Channel", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    @Ssh
    public void changeWifiChannel(int channelToChange) {
        try {
            openSshSession();

            // The mode is set to manual before the channel is set, and the wifi save runs last,
            // all in one session.
            runSshCommandHGU(String.format(CHANGE_WIFI_CHANNEL_MODE, "manual"));
            // channelToChange is an int, so it cannot carry a line break and does not go through
            // cliArgument.
            runSshCommandHGU(String.format(CHANGE_WIFI_CHANNEL, channelToChange));
            runSshCommandHGU(SET_WIFI_SAVE);

            closeSshSession();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi channel", e);
            closeSshSession();
            throw new RuntimeException(e);
        }
    }

    @Override
    @NoLoginRequired
    public boolean hasWifiPlus() {
        // The capability checks come from the web client and open no CLI session.
        return webAccess.hasWifiPlus();
    }

    @Override
    @NoLoginRequired
    public boolean canBlockMac() {
        return webAccess.canBlockMac();
    }

    @Override
    @NoLoginRequired
    public boolean canManageWifiGuest() {
        return webAccess.canManageWifiGuest();
    }

    @Override
    @Ssh
    public boolean blockDeviceByMac(String mac) {
        boolean blockMacSuccessful;
        try {
            // The MAC is lowercased before sending, and the save path also runs the wifi_plus
            // save. A null mac fails in toLowerCase and is rethrown as a RuntimeException.
            String response = saveCommand() ? runSshCommandAndSave(String.format(BLOCK_MAC, cliArgument(mac.toLowerCase())), true)
                    : runSshCommandHGU(String.format(BLOCK_MAC, cliArgument(mac.toLowerCase())), false);

            // A 10 s pause, shorter than the 15 s the WiFi writes use.
            long WaitTime = 10000;
            Log.d(LOG_TAG, "Sleep " + WaitTime / 1000 + "s after blocking device");
            Thread.sleep(WaitTime);

            // Success is judged only by the word "added" appearing in the command's reply.
            blockMacSuccessful = response.contains("added");
        } catch (Exception e) {
            Log.e(LOG_TAG, "BlockMacError", e);
            throw new RuntimeException(e);
        }

        if (!blockMacSuccessful) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    @Ssh
    public boolean unblockDeviceByMac(String mac) {
        boolean unblockMacSuccessful;
        try {
            // Unlike blockDeviceByMac, the MAC is sent with its case unchanged, and success needs
            // the word "removed" in the reply.
            String response = saveCommand() ? runSshCommandAndSave(String.format(UNBLOCK_MAC, cliArgument(mac)), true)
                    : runSshCommandHGU(String.format(UNBLOCK_MAC, cliArgument(mac)), false);

            long WaitTime = 10000;
            Log.d(LOG_TAG, "Sleep " + WaitTime / 1000 + "s after unblocking device");
            Thread.sleep(WaitTime);

            unblockMacSuccessful = response.contains("removed");
        } catch (Exception e) {
            Log.e(LOG_TAG, "BlockMacError", e);
            throw new RuntimeException(e);
        }

        if (!unblockMacSuccessful) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    @Ssh
    public void restartRouter() throws LoginExpiredException {
        try {
            String restartCommand = "set reboot on";
            // Sent in a one-off session whatever the session flag says, and with no save command.
            runSshCommandHGU(restartCommand, false);
        } catch (Exception e) {
            Log.e(LOG_TAG, "restartRouter", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public Set<String> getBlockedMacs() {
        try {
            // Uses the open session if there is one, otherwise a one-off session.
            String response = runSshCommandHGU(SHOW_BLOCKED_MACS);

            // LOG_TAG is the runtime class's simple name, so this retry applies only to these
            // subclasses and stops applying if one is renamed. The command is repeated while its
            // output contains "dhcp_table", at most MAX_COMMAND_RETRIES times.
            if (LOG_TAG.equals("HguMitraStarFakeVdslCliAccess") ||
                    LOG_TAG.equals("MitraStarVdslHguColombiaCliAccess") ||
                    LOG_TAG.equals("MitraStarVdslNewCliAccess") ||
                    LOG_TAG.equals("MitraStarVdslHguEconetCliAccess") ||
                    LOG_TAG.equals("MitrastarWifiSixHguCliAccess")) {
                int retries = 0;
                while (response.contains("dhcp_table")) {
                    if (++retries > MAX_COMMAND_RETRIES) {
                        throw new IllegalStateException("Unexpected blacklist response");
                    }
                    response = runSshCommandHGU(SHOW_BLOCKED_MACS);
                }
            }

            // mapBlockedMacs parses the same reply twice, once for the log and once for the
            // result.
            Log.d("GetBlockedMacs", mapBlockedMacs(response).toString());
            // If the reply shows the blacklist switched off, it is turned on. The returned set
            // still comes from the reply read before that change and is not read again.
            if (response.contains("mac_blacklist off")) {
                if (saveCommand()) {
                    runSshCommandAndSave(ENABLE_MAC_BLACKLIST, true);
                }else
                    runSshCommandHGU(ENABLE_MAC_BLACKLIST);
            }
            return mapBlockedMacs(response);
        } catch (Exception e) {
            Log.e(LOG_TAG, "GetBlockMacError", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    @Ssh
    public String getFirmwareVersion() throws LoginExpiredException {
        String firmwareVersion = null;
        try {
            // Runs in the open session if there is one, otherwise in a one-off session.
            String commandOutput = runSshCommandHGU(SHOW_FW_VERSION, isSshSessionOpen);

            Scanner scanner = new Scanner(commandOutput);

            // Keeps the last line that is neither the command echo nor a single space, trimmed;
            // earlier matches are overwritten. An empty line is not excluded, so it can become the
            // result. Any failure prints the stack trace and returns the value found so far, or
            // null.
            while (scanner.hasNextLine()) {
                String firmwareInfo = scanner.nextLine();
                if (!firmwareInfo.contains(SHOW_FW_VERSION) && !firmwareInfo.equals(" ")) {
                    firmwareVersion = firmwareInfo.trim();
                    Log.d("FW_VERSION", firmwareVersion);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firmwareVersion;
    }

    @Override
    @Ssh
    public String getModel() {
        String model = null;
        try {
            // Runs in the open session if there is one, so calls made inside isFiberOn reuse its
            // connection; otherwise each call opens and closes its own.
            String commandOutput = runSshCommandHGU(SHOW_DEVICE_MODEL, isSshSessionOpen);

            Scanner scanner = new Scanner(commandOutput);

            while (scanner.hasNextLine()) {
                String deviceModel = scanner.nextLine();
                if (!deviceModel.contains(SHOW_DEVICE_MODEL) && !deviceModel.equals(" ")) {
                    // A line naming 6115 returns the bare code at once, without the RTF prefix or
                    // the suffix, so no later line can override it.
                    if (deviceModel.contains("6115")) {
                        Log.d("DEVICE_MODEL", "HGU Askey RTF6115VW");
                        return "6115";
                    } else if (deviceModel.contains("device model RTF")){
                        model = deviceModel.replace("device model ", "").replace("RTF", "").trim();
                    } else if (deviceModel.contains("device model")) {
                        model = deviceModel.replace("device model ", "").trim();
                    } else if (deviceModel.contains("3505VW")) {
                        model = deviceModel.trim();
                    } else {
                        continue;
                    }

                    // Example: "device model RTF8115VW" becomes "8115VW" and then
                    // "RTF8115VW-D112". This runs for every line that names a model, so the last
                    // one decides.
                    model = "RTF" + model + "-D112";
                    Log.d("DEVICE_MODEL", model);
                }
            }
        } catch (Exception e) {
            // On failure, the model found so far is returned, or null if none was found yet.
            e.printStackTrace();
        }
        return model;
    }

    @Override
    @Ssh
    public void openSshSession() throws Exception {
        // Any live connection is dropped first, with the flag cleared, so each call starts a fresh
        // connection.
        if (mSSHClient.isConnected()) {
            setSessionOpen(false);
            mSSHClient.disconnect();
        }

        Log.d(LOG_TAG, "Session Connecting...");

        // The user comes from getCliUser, and the password and address come from the web client;
        // 22 is the SSH port. The flag is set only after connect returns, so a failed connect
        // leaves it false.
        mSSHClient.connect(getCliUser(), webAccess.loginPassword, webAccess.ipMaybePort, 22,
                20);

        Log.d(LOG_TAG, "Session Connected");

        setSessionOpen(true);
    }

    @Override
    @Ssh
    public void closeSshSession() {
        // The flag is cleared before disconnecting, so it is false afterwards even if disconnect
        // throws.
        setSessionOpen(false);

        if (mSSHClient.isConnected()) {
            mSSHClient.disconnect();
            Log.d(LOG_TAG, "Session Disconnected");
        } else
            Log.w(LOG_TAG, "Session Already Disconnected!");
    }

    public List<ArpEntry> getArpDevices() throws LoginExpiredException {
        try {
            // Parses mapInfo as left by the last getDhcpLeases call; nothing is sent here.
            return new ArrayList<>(mapConnectedArpDevices(mapInfo));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping ARP Devices");
            throw new LoginExpiredException(e);
        }
    }

    public List<DHCPEntry> getDhcpLeases() throws LoginExpiredException {
        try {
            // Refreshes mapInfo, which getArpDevices and both authenticated-station getters then
            // read. The command reuses an open session or runs in a one-off one.
            mapInfo = runSshCommandHGU(SHOW_CONNECTED_DEVICES_INFO);
            return new ArrayList<>(mapConnectedDHCPDevices(mapInfo));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping DHCP Leases");
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Set by each subclass. True sends the single-command writes through runSshCommandAndSave,
     * which follows each change with the wifi save command. False sends the change alone.
     */
    protected abstract boolean saveCommand();

    /**
     * This overload does not touch stringRequest; only the one-argument overload records the
     * command for saveRequest.
     */
    protected String runSshCommandHGU(String stringRequest, boolean isSessionOpen) throws Exception {
        // Passwords are masked before logging the command
        String loggedRequest = stringRequest.contains("password")
                ? stringRequest.replaceAll("password .*", "password ****") : stringRequest;
        Log.d(LOG_TAG, String.format("About to run command %s. isSessionOpen? %s", loggedRequest, isSessionOpen));

        // With isSessionOpen false, the command gets a connection of its own, which the finally
        // block closes even when sendCommand throws. With true, the caller owns the session and it
        // stays open.
        if (!isSessionOpen)
            openSshSession();

        Log.d(LOG_TAG, "Command request: " + loggedRequest);
        String response;
        try {
            response = mSSHClient.sendCommand(stringRequest);
        } finally {
            if (!isSessionOpen)
                closeSshSession();
        }

        return response;
    }

    protected String runSshCommandHGU(String stringRequest) throws Exception {
        // Records the command for saveRequest and follows the current session flag.
        this.stringRequest = stringRequest;
        return runSshCommandHGU(stringRequest, isSshSessionOpen);
    }

    private String runSshCommandAndSave(String stringRequest, boolean saveWifiPlus) throws Exception {
        this.stringRequest = stringRequest;
        // Opens a fresh session, replacing any open one, so the inner one-argument calls see the
        // flag as true and share it. The order is the change, then the wifi save, then the
        // wifi_plus save if asked, then close. Only the change's reply is returned, and
        // stringRequest ends as the last save command sent.
        openSshSession();
        String response = runSshCommandHGU(stringRequest);
        runSshCommandHGU(SET_WIFI_SAVE);

        if (saveWifiPlus) {
            runSshCommandHGU(SET_WIFI_PLUS_SAVE);
        }

        closeSshSession();
        return response;
    }

    protected void saveRequest(Request.RequestType requestType) {
        // Builds the record from the three shared fields as they stand, so callers set them, and
        // clear exception, before this runs. The record is put into the integration's request
        // collection under its type.
        Request request = new Request(requestType, stringRequest, stringResponse, exception);
        webAccess.uxIntegration.getRequests().put(request.getType(), request);
    }

    /**
     * Example: request "show wifi" with reply R gives a star line, "Request:", "show wifi",
     * "Response:", R and a closing star line, each followed by a newline.
     */
    protected String concatenateRequest(String request, String response) {
        String concatenatedRequest = "";
        concatenatedRequest += "**************************************************************" + "\n";
        concatenatedRequest += "Request:" + "\n";
        concatenatedRequest += request + "\n";
        concatenatedRequest += "Response:" + "\n";
        concatenatedRequest += response + "\n";
        concatenatedRequest += "**************************************************************" + "\n";
        return concatenatedRequest;
    }

    /**
     * These fields hold the last exchange, shared by all methods and read by saveRequest.
     */
    protected String stringRequest = null;
    protected String stringResponse = null;
    protected Exception exception = null;

    /**
     * Cache of the map info reply, written only by getDhcpLeases.
     */
    private String mapInfo;
    /**
     * Cache of the primary diagnosis, written by isFiberOn, publicIpAddress and
     * registeredPhoneNumber.
     */
    private String diagnosisResult;
    /**
     * Written only by isFiberOn, with either the wan show reply or a copy of diagnosisResult.
     */
    private String tvPhoneDiagnosis;

    public List<WirelessStation> mapConnectedDevices(String response) {
        // Parsing is left to CliParser, and the integration is passed along to it.
        return CliParser.mapConnectedDevicesHGU(response, webAccess.uxIntegration);
    }

    public List<ArpEntry> mapConnectedArpDevices(String response) {
        return CliParser.mapConnectedArpDevices(response);
    }

    public List<DHCPEntry> mapConnectedDHCPDevices(String response) {
        return CliParser.mapConnectedDHCPDevices(response, webAccess.uxIntegration);
    }

    /**
     * Read the firmware version from the "resultData" object of a JSON response
     */
    public String mapFirmwareVersion(String response) throws JSONException {
        JSONObject responseJSON = null;
        try {
            // A parse error is logged and swallowed, which leads to the placeholder below. A
            // missing resultData or firmware key still throws JSONException to the caller.
            responseJSON = new JSONObject(response);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Error mapping FW version");
            e.printStackTrace();
        }
        if (responseJSON != null) {
            return responseJSON.getJSONObject("resultData").getString("firmware");
        } else {
            return "FW version";
        }
    }

    /**
     * Map list of MACs. One MAC per line
     */
    private static java.util.Set<String> mapBlockedMacs(String response) {
        java.util.Set<String> macs = new HashSet<>();
        Scanner scanner = new Scanner(response);
        while (scanner.hasNextLine()) {

            String line = scanner.nextLine();

            // Drops prompt, echo, exit, banner and header lines, then keeps only lines with a
            // colon. Each kept line is passed through MapDevice.trimMac, and duplicates collapse
            // in the HashSet.
            if (!line.startsWith(" >") && !line.equals("exit") && !"".equals(line) && !" ".equals(line)
                    && !line.startsWith("Bye bye") && !line.startsWith("mac_blacklist")
                    && !line.startsWith("blocked_mac_list") && !line.contains(SHOW_BLOCKED_MACS)
                    && !line.startsWith("/show")) {

                if (line.contains(":")) {
                    macs.add(MapDevice.trimMac(line));
                }
            }
        }

        return macs;
    }

    private void setSessionOpen(boolean sshSessionOpen) {
        isSshSessionOpen = sshSessionOpen;
    }

    /**
     * A CLI command is a single line, so an argument must not contain line breaks
     */
    private static String cliArgument(String value) {
        // Rejects any value containing a newline or a carriage return; a null value is returned
        // unchanged.
        if (value != null && (value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0)) {
            throw new IllegalArgumentException("Line breaks are not allowed in CLI arguments");
        }
        return value;
    }

    @Override
    public String getRouterUrl() {
        // The URL comes from the web client.
        return webAccess.routerUrl;
    }

    @Override
    @NoLoginRequired
    public boolean isCliRouter() {
        // A fixed true, marking this access as CLI-based.
        return true;
    }
}
