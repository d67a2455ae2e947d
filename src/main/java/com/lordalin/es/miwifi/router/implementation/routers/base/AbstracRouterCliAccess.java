/*
 * Drives a router through its SSH command line and hands login, some status checks and 5 GHz guest
 * settings to a web-access object that the subclass creates. Most operations format a CLI command,
 * send it through the SSH client and parse the text reply with CliParser. Some diagnostic methods
 * do not contact the router: they read output cached by an earlier call, so isFiberOn must run
 * before the telephone, voice and TV checks, and getDhcpLeases before the station and ARP lookups.
 * Reporting methods fill the shared stringRequest, stringResponse and exception fields and then
 * record them with saveRequest.
 */
package com.lordalin.es.miwifi.router.implementation.routers.base;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.JSCHClientImpl;
import com.lordalin.es.miwifi.router.clients.SSHClient;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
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

public abstract class AbstracRouterCliAccess<T extends AbstractRouterWebAccess> implements RouterWebAccess {

    /**
     * Built once in the constructor by createWebAccess. Supplies the SSH host, password and
     * integration object, and carries out every operation this class does not do over the CLI.
     */
    protected T webAccess;
    /**
     * The BSSID passed to the constructor. getBothBaseWifiConfiguration copies it into the 2.4 GHz
     * configuration as the band-steering BSSID.
     */
    protected String second5gBssid;

    /**
     * getClass() runs on the actual object, so the tag is the concrete subclass name, not this
     * abstract class.
     */
    public final String LOG_TAG = this.getClass().getSimpleName();

    /**
     * True between openSshSession and closeSshSession. runSshCommandHGU(String) reads it to decide
     * whether to reuse the open connection or open and close one just for that command.
     */
    private boolean isSshSessionOpen = false;

    /**
     * Scratch values that saveRequest turns into a Request. The one-argument runSshCommandHGU,
     * runSshCommandAndSave and several diagnostic methods overwrite them, so each recorded request
     * holds whatever they were set to last.
     */
    protected String stringRequest = null;
    protected String stringResponse = null;
    protected Exception exception = null;

    private static final String CHANGE_WIFI_SSID = "set wifi ssid %s";
    private static final String CHANGE_WIFI_PASSWORD = "set wifi password %s";

    private static final String CHANGE_WIFI_PLUS_PASSWORD = "set wifi_plus password %s";
    private static final String CHANGE_WIFI_PLUS_SSID = "set wifi_plus ssid %s";

    private static final String CHANGE_WIFI_GUEST_PASSWORD = "set wifi1 password %s";
    private static final String CHANGE_WIFI_GUEST_SSID = "set wifi1 ssid %s";
    private static final String CHANGE_WIFI_GUEST_STATUS = "set wifi1 status %s";

    private static final String CHANGE_WIFI_CHANNEL_MODE = "set wifi channel_mode %s";
    private static final String CHANGE_WIFI_CHANNEL = "set wifi channel %s";

    private static final String SHOW_WIFI = "show wifi";
    private static final String SHOW_WIFI_PLUS = "show wifi_plus";
    private static final String SHOW_WIFI_GUEST = "show second_wifi";
    private static final String SHOW_CONNECTED_DEVICES_INFO = "show map_info";
    private static final String PRIMARY_DIAGNOSIS = "show primary_diagnosis";
    private static final String SET_WIFI_PLUS_SAVE = "set wifi_plus save";
    private static final String TV_PHONE_DIAGNOSIS = "wan show";
    private static final String SET_WIFI_SAVE = "set wifi save";

    /**
     * Output of "show map_info". Only getDhcpLeases assigns it, and the station and ARP lookups
     * read it.
     */
    private String mapInfo;
    /**
     * Output of "show primary_diagnosis", assigned only by isFiberOn and read later by the
     * telephone, voice and TV checks.
     */
    private String diagnosisResult;
    /**
     * Output of "wan show", assigned by isFiberOn only in the Chile flavor.
     */
    private String tvPhoneDiagnosis;

    private static final String BLOCK_MAC = "add mac_blocked %s";
    private static final String UNBLOCK_MAC = "remove mac_blocked %s";
    private static final String SHOW_BLOCKED_MACS = "show blacklist";
    private static final String ENABLE_MAC_BLACKLIST = "set mac_blacklist on";

    private static final String SHOW_FW_VERSION = "swversion";
    private static final String SHOW_DEVICE_MODEL = "show device_model";

    /**
     * A static initializer, so the SSH user name is chosen once when the class loads, from the
     * flavor current at that moment.
     */
    private static final String CLI_USER = getCliUser();

    /**
     * Argentina, Brasil, Colombia and Peru share one user name and Chile has its own. Every other
     * flavor falls to the default branch.
     */
    private static String getCliUser() {
        switch (Flavor.currentFlavor()) {
            case ARGENTINA:
            case BRASIL:
            case COLOMBIA:
            case PERU:
                return "admin";
            case CHILE:
                return "user";
            default:
                return "1234";

        }
    }

    /**
     * The SSH transport that openSshSession, closeSshSession and runSshCommandHGU use. It can be
     * injected through the five-argument constructor.
     */
    private SSHClient mSSHClient;

    /**
     * Uses the JSch-based client as the default SSH transport.
     */
    public AbstracRouterCliAccess(String signalInfoUrl, String loginpwd, String bssid, RouterIntegration uxIntegration) {
        this(signalInfoUrl, loginpwd, bssid, uxIntegration, new JSCHClientImpl());
    }

    /**
     * createWebAccess runs inside this constructor, before any subclass field initializers. An
     * implementation must therefore build its result only from the parameters, not from its own
     * instance fields.
     */
    public AbstracRouterCliAccess(String routerUrl, String loginpwd, String bssid, RouterIntegration uxIntegration, SSHClient sshClient) {

        Log.i(LOG_TAG, "instance created");
        second5gBssid = bssid;
        webAccess = createWebAccess(routerUrl, loginpwd, uxIntegration);
        mSSHClient = sshClient;
    }

    /**
     * Supplies the web-access object for this router type. It is called exactly once, from the
     * constructor.
     */
    protected abstract T createWebAccess(String routerUrl, String loginpwd, RouterIntegration uxIntegration);

    /**
     * Login is done only through the web interface. SSH sessions authenticate separately each time
     * openSshSession connects.
     */
    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        webAccess.login();
    }

    /**
     * Closes the SSH session first and then logs out of the web interface. Both share one try
     * block, so a failure while closing skips the web logout. All errors are logged and swallowed.
     */
    @Override
    @Ssh
    public void logout() {
        try {
            closeSshSession();
            webAccess.logout();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    /**
     * Parses the cached map_info text rather than querying the router, so it reflects the last
     * getDhcpLeases call. It keeps only stations whose interface is "NORMAL_WIFI", and any parsing
     * error is rethrown as LoginExpiredException.
     */
    @Override
    @Ssh
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {

        List<WirelessStation> ctmWirelessStations = new ArrayList<>();

        try {
            List<WirelessStation> wirelessStations = mapConnectedDevices(mapInfo);

            for (WirelessStation wirelessStation : wirelessStations) {
                if ("NORMAL_WIFI".equals(wirelessStation.getIfc())) {

                    ctmWirelessStations.add(wirelessStation);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping wireless Stations");
            throw new LoginExpiredException(e);
        }
        return ctmWirelessStations;
    }

    /**
     * Same as the 2.4 GHz variant but keeps stations whose interface is "WIFI_PLUS". It also reads
     * the map_info cached by getDhcpLeases.
     */
    @Override
    @Ssh
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {

        List<WirelessStation> ctmWirelessStations = new ArrayList<>();

        try {
            List<WirelessStation> wirelessStations = mapConnectedDevices(mapInfo);

            for (WirelessStation wirelessStation : wirelessStations) {
                if ("WIFI_PLUS".equals(wirelessStation.getIfc())) {
                    ctmWirelessStations.add(wirelessStation);
                }
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Error mapping wireless 5G Stations", e);
            throw new LoginExpiredException(e);
        }
        return ctmWirelessStations;
    }

    /**
     * Opens one SSH session and sends the three show commands through it. Each reuses the open
     * connection because isSshSessionOpen is true. The session is closed before parsing, so a
     * parse error does not leave it open.
     */
    @Override
    @Ssh
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {

        BothBaseWifi bothBaseWifi = new BothBaseWifi();

        // Collects a framed request/response block for each command. The finally block saves it
        // even when a later command fails.
        String stringResponseConcat = "";
        exception = null;

        try {

            openSshSession();

            String mapWifiResponse = runSshCommandHGU(SHOW_WIFI);
            stringResponseConcat += concatenateRequest(SHOW_WIFI, mapWifiResponse);

            String mapWifiPlusResponse = runSshCommandHGU(SHOW_WIFI_PLUS);
            stringResponseConcat += concatenateRequest(SHOW_WIFI_PLUS, mapWifiPlusResponse);

            String mapWifiGuestResponse = runSshCommandHGU(SHOW_WIFI_GUEST);
            stringResponseConcat += concatenateRequest(SHOW_WIFI_GUEST, mapWifiGuestResponse);

            closeSshSession();

            bothBaseWifi.setBaseWifi(CliParser.mapWifiConfiguration(mapWifiResponse, "wifi"));
            bothBaseWifi.setBaseWifi5G(CliParser.mapWifiConfiguration(mapWifiPlusResponse, "wifi_plus"));

            // Guest data from "show second_wifi" is attached only to the 2.4 GHz configuration.
            // The 5 GHz guest fields get the literal "NONE".
            CliParser.mapWifiGuest(mapWifiGuestResponse, bothBaseWifi.getBaseWifi());
            bothBaseWifi.getBaseWifi5G().setWifiGuestSsid("NONE");
            bothBaseWifi.getBaseWifi5G().setWifiGuestPassword("NONE");

        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "Error mapping wifi configuration", e);
            try {
                closeSshSession();
            } catch (Exception closeException) {
                Log.e(LOG_TAG, "Error closing session", closeException);
            }
            // Failures come out as an unchecked RuntimeException here, not LoginExpiredException,
            // after the recorded exception is set and the session close is attempted.
            throw new RuntimeException(e);
        } finally {
            stringResponse = stringResponseConcat;
            saveRequest(Request.RequestType.GET_BOTH_BASE_WIFI_CONFIGURATION);
        }

        // Only the 2.4 GHz configuration gets the band-steering BSSID.
        if (bothBaseWifi.getBaseWifi() != null) {
            bothBaseWifi.getBaseWifi().setBandSteeringBssid(second5gBssid);
        }

        return bothBaseWifi;
    }

    /**
     * Opens a session for the optional guest SSID command. When saveCommand() is true, the status
     * change goes through runSshCommandAndSave, whose own openSshSession drops and reopens the
     * connection and closes it at the end. The call blocks for 15 seconds after the commands, and
     * any error becomes LoginExpiredException.
     */
    @Override
    @Ssh
    public void setNormalWifiGuestEnabled(boolean enableGuest, String password) throws LoginExpiredException {
        try {
            openSshSession();
            if (enableGuest) {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_SSID, cliArgument(password)));
            }
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_STATUS, (enableGuest ? "on" : "off")), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_STATUS, (enableGuest ? "on" : "off")));
            }

            closeSshSession();

            Log.d(LOG_TAG, "Sleep 15s after " + (enableGuest ? "enabling" : "disabling") + " guest WiFi");
            Thread.sleep(15000);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Enable wifi guest", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Each single-setting writer follows one pattern. When saveCommand() is true,
     * runSshCommandAndSave sends the change plus "set wifi save" in one session. Otherwise the
     * change goes alone in its own session. The caller is then blocked for 15 seconds.
     */
    @Override
    @Ssh
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_SSID, cliArgument(ssid)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_SSID, cliArgument(ssid)), false);
            }

            Log.d(LOG_TAG, "Sleep 15s after setting WiFi guest SSID");
            Thread.sleep(15000);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi guest ssid", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public void setNormalWifiGuestPassword(String password) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_PASSWORD, cliArgument(password)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_GUEST_PASSWORD, cliArgument(password)), false);
            }

            Log.d(LOG_TAG, "Sleep 15s after setting guest WiFi password");
            Thread.sleep(15000);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi guest password", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * cliArgument rejects a password containing CR or LF before the command string is built, and
     * that IllegalArgumentException also surfaces as LoginExpiredException.
     */
    @Override
    @Ssh
    public void setNormalWifiPassword(String password) throws LoginExpiredException, ConnectionAbortException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PASSWORD, cliArgument(password)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_PASSWORD, cliArgument(password)), false);
            }

            Log.d(LOG_TAG, "Sleep 15s after setting WiFi password");
            Thread.sleep(15000);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    @Ssh
    public void setNormalWifiSsid(String ssid) throws LoginExpiredException, ConnectionAbortException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_SSID, cliArgument(ssid)), false);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_SSID, cliArgument(ssid)), false);
            }

            Log.d(LOG_TAG, "Sleep 15s after setting WiFi ssid");
            Thread.sleep(15000);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi ssid", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Guest settings on the 5 GHz band are not sent over the CLI. The three methods below delegate
     * to the web interface.
     */
    @Override
    @LoginRequired
    public void set5GWifiGuestEnabled(boolean enableGuest, String password) throws LoginExpiredException {
        webAccess.set5GWifiGuestEnabled(enableGuest, password);
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestSsid(String guestSsid) throws LoginExpiredException {
        webAccess.set5GWifiGuestSsid(guestSsid);
    }

    @Override
    @LoginRequired
    public void set5GWifiGuestPassword(String guestPassword) throws LoginExpiredException {
        webAccess.set5GWifiGuestPassword(guestPassword);
    }

    /**
     * Passes true to runSshCommandAndSave, so both "set wifi save" and "set wifi_plus save" follow
     * the change.
     */
    @Override
    @Ssh
    public void set5GWifiPasword(String password) throws LoginExpiredException {
        try {
            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_PASSWORD, cliArgument(password)), true);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_PLUS_PASSWORD, cliArgument(password)), false);
            }

            Log.d(LOG_TAG, "Sleep 15s after setting WiFi Plus password");
            Thread.sleep(15000);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Set 5G wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Like the 5 GHz password writer, both the wifi and wifi_plus save commands are sent after the
     * change when saveCommand() is true.
     */
    @Override
    @Ssh
    public void set5GWifiSsid(String ssid) throws LoginExpiredException {
        try {

            if (saveCommand()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_SSID, cliArgument(ssid)), true);
            } else {
                runSshCommandHGU(String.format(CHANGE_WIFI_PLUS_SSID, cliArgument(ssid)), false);
            }

            Log.d(LOG_TAG, "Sleep 15s after setting WiFi Plus ssid");
            Thread.sleep(15000);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Set 5G wifi ssid", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isInternetOn() throws LoginExpiredException {
        return webAccess.isInternetOn();
    }

    @Override
    public boolean isTvOn() throws LoginExpiredException {
        return webAccess.isTvOn();
    }

    /**
     * Sends nothing to the router. It parses the diagnosis text cached by the last isFiberOn call
     * and records it under IS_TELEPHONE_ON.
     */
    @Override
    @Ssh
    public boolean isTelephoneOn() throws LoginExpiredException {

        exception = null;

        try {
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

    /**
     * Uses the session if one is already open, otherwise opens and closes its own. The first line
     * with the label whose remainder is at least 9 characters wins. For example, "registered phone
     * number 123456789" gives "123456789" and stops the scan, while a shorter remainder resets the
     * result to "UNDEFINED" and scanning continues.
     */
    @Override
    @Ssh
    public String registeredPhoneNumber() throws LoginExpiredException {
        String phoneNumber = "UNDEFINED";
        try {

            String diagnosis = runSshCommandHGU(PRIMARY_DIAGNOSIS, isSshSessionOpen);
            Scanner scanner = new Scanner(diagnosis);

            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if (line.contains("registered phone number")) {
                    phoneNumber = line.replace("registered phone number", "").trim();
                    if(phoneNumber.length() >= 9) {
                        break;
                    }
                    phoneNumber = "UNDEFINED";
                }
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Show registered phone number", e);
            throw new LoginExpiredException(e);
        }

        return phoneNumber;
    }

    /**
     * Fetches and caches the diagnosis output that the telephone, voice and TV checks later read,
     * and in Chile also the "wan show" output. Errors are recorded but not thrown, and the method
     * then returns FiberStatus.PROBLEM.
     */
    @Override
    @Ssh
    public FiberStatus isFiberOn() throws LoginExpiredException {
        exception = null;
        try {
            openSshSession();
            diagnosisResult = runSshCommandHGU(PRIMARY_DIAGNOSIS);

            if (Flavor.isChile()) {
                tvPhoneDiagnosis = runSshCommandHGU(TV_PHONE_DIAGNOSIS);
            }

            // In Chile the recorded response is the "wan show" output, even though the fiber
            // status is parsed from the primary diagnosis.
            stringResponse = Flavor.isChile() ? tvPhoneDiagnosis : diagnosisResult;

            closeSshSession();
            return CliParser.isFiberOn(diagnosisResult,webAccess.uxIntegration);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Show primary diagnosis (Fiber)", e);
            exception = e;
        } finally {
            saveRequest(Request.RequestType.IS_FIBER_ON);
        }
        return FiberStatus.PROBLEM;
    }

    /**
     * Passes false, so the command always gets its own connection, opened and closed around it.
     * The map_info text is kept only in stringResponse, not in mapInfo.
     */
    @Override
    @Ssh
    public boolean[] isCableOn() throws LoginExpiredException {
        exception = null;
        try {
            stringResponse = runSshCommandHGU(SHOW_CONNECTED_DEVICES_INFO, false);
            return CliParser.isCableOn(stringResponse,webAccess.uxIntegration);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Show primary diagnosis (Cable)", e);
            exception = e;
            throw new LoginExpiredException(e);
        } finally {
            saveRequest(Request.RequestType.IS_CABLE_ON);
        }
    }

    /**
     * Reads only cached output: in Chile the "wan show" text from isFiberOn, otherwise the primary
     * diagnosis. A parsing error is recorded and yields false instead of an exception.
     */
    @Override
    @Ssh
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        exception = null;
        try {
            stringRequest = Flavor.isChile() ? TV_PHONE_DIAGNOSIS : PRIMARY_DIAGNOSIS;
            stringResponse = Flavor.isChile() ? tvPhoneDiagnosis : diagnosisResult;
            return Flavor.isChile() ? CliParser.isVoiceProvisioned(tvPhoneDiagnosis) : CliParser.isVoiceProvisioned(diagnosisResult);
        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "Show primary diagnosis (Voice)", e);
        } finally {
            saveRequest(Request.RequestType.IS_TELEPHONE_PROVISIONED);
        }
        return false;
    }

    /**
     * Mirrors isVoiceProvisioned with the TV parser: same cached source per flavor, and false on
     * error.
     */
    @Override
    @Ssh
    public boolean isTVProvisioned() throws LoginExpiredException {
        exception = null;
        try {
            stringRequest = Flavor.isChile() ? TV_PHONE_DIAGNOSIS : PRIMARY_DIAGNOSIS;
            stringResponse = Flavor.isChile() ? tvPhoneDiagnosis : diagnosisResult;
            return Flavor.isChile() ? CliParser.isTvProvisioned(tvPhoneDiagnosis) : CliParser.isTvProvisioned(diagnosisResult);
        } catch (Exception e) {
            exception = e;
            Log.e(LOG_TAG, "Show primary diagnosis (TV)", e);
        } finally {
            saveRequest(Request.RequestType.IS_TV_PROVISIONED);
        }
        return false;
    }

    /**
     * Reuses an open session if there is one. The channel is parsed from the "show wifi" output,
     * and failures become RuntimeException.
     */
    @Override
    @Ssh
    public int getNormalWifiChannel() throws LoginExpiredException {

        int result = 0;

        try {
            String diagnosis = runSshCommandHGU(SHOW_WIFI, isSshSessionOpen);
            result = CliParser.mapChannelNumber(diagnosis);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Get Wifi Channel", e);
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Same as getNormalWifiChannel but reads "show wifi_plus".
     */
    @Override
    @Ssh
    public int getWifiPlusChannel() throws LoginExpiredException {

        int result = 0;

        try {
            String diagnosis = runSshCommandHGU(SHOW_WIFI_PLUS, isSshSessionOpen);

            result = CliParser.mapChannelNumber(diagnosis);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Get Wifi Plus Channel", e);
            throw new RuntimeException(e);
        }

        return result;
    }

    /**
     * One session carries all three commands. The channel mode is set to manual before the channel
     * number, and "set wifi save" comes last. The channel is formatted as a decimal integer
     * without range checks.
     */
    @Override
    @Ssh
    public void changeWifiChannel(int channel) throws LoginExpiredException {

        try {
            openSshSession();

            runSshCommandHGU(String.format(CHANGE_WIFI_CHANNEL_MODE, "manual"));
            runSshCommandHGU(String.format(CHANGE_WIFI_CHANNEL, channel));
            runSshCommandHGU(SET_WIFI_SAVE);

            closeSshSession();

        } catch (Exception e) {
            Log.e(LOG_TAG, "Set normal wifi channel", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    @NoLoginRequired
    public boolean hasWifiPlus() {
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

    /**
     * The MAC is lower-cased before sending. Success means the CLI reply contains "added", checked
     * after a 10-second wait. With saveCommand() true, both wifi and wifi_plus saves follow.
     */
    @Override
    @Ssh
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
        boolean added;
        try {
            String commandAnswer;
            if (saveCommand()) {
                commandAnswer = runSshCommandAndSave(String.format(BLOCK_MAC, cliArgument(mac.toLowerCase())), true);
            } else {
                commandAnswer = runSshCommandHGU(String.format(BLOCK_MAC, cliArgument(mac.toLowerCase())), false);
            }
            Log.d(LOG_TAG, "Sleep 10s after blocking device");
            Thread.sleep(10000);
            added = commandAnswer.contains("added");
        } catch (Exception e) {
            Log.e(LOG_TAG, "BlockMacError", e);
            throw new RuntimeException(e);
        }
        if (!added) {
            return false;
        }
        return true;
    }

    @Override
    @Ssh
    public boolean unblockDeviceByMac(String mac) throws LoginExpiredException {
        boolean removed;
        try {
            String commandAnswer;
            if (saveCommand()) {
                commandAnswer = runSshCommandAndSave(String.format(UNBLOCK_MAC, cliArgument(mac)), true);
            } else {
                commandAnswer = runSshCommandHGU(String.format(UNBLOCK_MAC, cliArgument(mac)), false);
            }
            Log.d(LOG_TAG, "Sleep 10s after unblocking device");
            Thread.sleep(10000);
            removed = commandAnswer.contains("removed");
        } catch (Exception e) {
            Log.e(LOG_TAG, "BlockMacError", e);
            throw new RuntimeException(e);
        }
        if (!removed) {
            return false;
        }
        return true;
    }

    /**
     * Sent in its own short-lived session, with no save command and no parsing of the reply.
     */
    @Override
    @Ssh
    public void restartRouter() throws LoginExpiredException {
        try {
            runSshCommandHGU("set reboot on", false);

        } catch (Exception e) {
            Log.e(LOG_TAG, "restartRouter", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * When the listing reports "mac_blacklist off", the blacklist is switched on, with saves if
     * saveCommand() is true. The MACs returned still come from the listing taken before that
     * switch.
     */
    @Override
    @Ssh
    public Set<String> getBlockedMacs() throws LoginExpiredException {

        Set<String> blockedMacs;
        try {
            String blockedList = runSshCommandHGU(SHOW_BLOCKED_MACS);
            Log.d("GetBlockedMacs", mapBlockedMacs(blockedList).toString());

            if (blockedList.contains("mac_blacklist off")) {
                if (saveCommand()) {
                    runSshCommandAndSave(ENABLE_MAC_BLACKLIST, true);
                } else {
                    runSshCommandHGU(ENABLE_MAC_BLACKLIST);
                }
            }

            blockedMacs = mapBlockedMacs(blockedList);

        } catch (Exception e) {
            Log.e(LOG_TAG, "GetBlockMacError", e);
            throw new RuntimeException(e);
        }

        return blockedMacs;
    }

    /**
     * Skips the echoed command and single-space lines. Every other line overwrites the result, so
     * the last one, trimmed, is returned. Errors are only printed, and the result stays null.
     */
    @Override
    @Ssh
    public String getFirmwareVersion() throws LoginExpiredException {

        String fwVersion = null;
        try {

            String mapfirmwareVersion = runSshCommandHGU(SHOW_FW_VERSION, isSshSessionOpen);
            Scanner scanner = new Scanner(mapfirmwareVersion);

            while (scanner.hasNextLine()) {
                String valueFwVersion = scanner.nextLine();
                if (!valueFwVersion.contains(SHOW_FW_VERSION) && !valueFwVersion.equals(" ")) {
                    fwVersion = valueFwVersion.trim();
                    Log.d("FW_VERSION", fwVersion);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fwVersion;
    }

    /**
     * Lines are handled in three shapes and all others skipped. For "device model RTF3505VW",
     * removing "device model " gives "RTF3505VW", removing "RTF" gives "3505VW", and the prefix
     * and suffix make "RTF3505VW-D112". The last matching line wins, and the result is null if
     * none match or an error occurs.
     */
    @Override
    @Ssh
    public String getModel() {

        String model = null;
        try {

            String mapModel = runSshCommandHGU(SHOW_DEVICE_MODEL, isSshSessionOpen);
            Scanner scanner = new Scanner(mapModel);

            while (scanner.hasNextLine()) {
                String valueModel = scanner.nextLine();
                if (!valueModel.contains(SHOW_DEVICE_MODEL) && !valueModel.equals(" ")) {
                    if (valueModel.contains("device model RTF")) {
                        model = valueModel.replace("device model ", "").replace("RTF", "").trim();

                    } else if (valueModel.contains("device model")) {
                        model = valueModel.replace("device model ", "").trim();

                    } else if (valueModel.contains("3505VW")) {
                        model = valueModel.trim();
                    } else {
                        continue;
                    }

                    model = "RTF" + model + "-D112";
                    Log.d("DEVICE_MODEL", model);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Drops any existing connection before connecting, so calling this while a session is open
     * starts a fresh one. It connects on port 22 with the flavor-specific user, the web-access
     * password and host, and marks the session open only after connect returns.
     */
    @Override
    @Ssh
    public void openSshSession() throws Exception {
        if (mSSHClient.isConnected()) {
            setSessionOpen(false);
            mSSHClient.disconnect();
        }

        Log.d(LOG_TAG, "Session Connecting...");
        mSSHClient.connect(CLI_USER, webAccess.loginPassword, webAccess.ipMaybePort, 22);
        Log.d(LOG_TAG, "Session Connected");
        setSessionOpen(true);

    }

    /**
     * Marks the session closed before disconnecting, so the flag reads closed even if disconnect
     * throws. An already disconnected client only logs a warning.
     */
    @Override
    @Ssh
    public void closeSshSession() throws Exception {
        setSessionOpen(false);
        if (mSSHClient.isConnected()) {
            mSSHClient.disconnect();
            Log.d(LOG_TAG, "Session Disconnected ");
        } else {
            Log.w(LOG_TAG, "Session Already Disconnected!");
        }
    }

    /**
     * Parses the map_info cached by getDhcpLeases without contacting the router. Errors become
     * LoginExpiredException.
     */
    public List<ArpEntry> getArpDevices() throws LoginExpiredException {
        List<ArpEntry> arpDevices = new ArrayList<>();
        try {
            List<ArpEntry> wirelessStations = mapConnectedArpDevices(mapInfo);
            arpDevices.addAll(wirelessStations);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping ARP Devices");
            throw new LoginExpiredException(e);
        }
        return arpDevices;
    }

    /**
     * The only method that refreshes the cached map_info. The station and ARP lookups depend on it
     * being called first.
     */
    public List<DHCPEntry> getDhcpLeases() throws LoginExpiredException {
        List<DHCPEntry> dhcpLeases = new ArrayList<>();
        try {
            mapInfo = runSshCommandHGU(SHOW_CONNECTED_DEVICES_INFO);
            List<DHCPEntry> wirelessStations = mapConnectedDHCPDevices(mapInfo);
            dhcpLeases.addAll(wirelessStations);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping DHCP Leases");
            throw new LoginExpiredException(e);
        }
        return dhcpLeases;
    }

    /**
     * When isOpenConnectOnce is false, the command is wrapped in its own open/close pair, and the
     * close is also attempted on failure before the original exception is rethrown. When true, the
     * caller must already hold an open session and stays responsible for closing it.
     */
    private String runSshCommandHGU(String command, boolean isOpenConnectOnce) throws Exception {

        String result;

        Log.d(LOG_TAG, String.format("About to run command %s. isSessionOpen? %s", command, String.valueOf(isOpenConnectOnce)));

        try {

            if (!isOpenConnectOnce) {
                openSshSession();
            }

            Log.d(LOG_TAG, "Command request: " + command);
            result = mSSHClient.sendCommand(command);

            if (!isOpenConnectOnce) {
                closeSshSession();
            }

        } catch (Exception e) {
            if (!isOpenConnectOnce) {
                try {
                    closeSshSession();
                } catch (Exception closeException) {
                    Log.e(LOG_TAG, "Error closing session", closeException);
                }
            }
            throw e;
        }

        return result;
    }

    /**
     * Records the command as the current request and follows the session flag, so it reuses an
     * open session or opens a one-off.
     */
    protected String runSshCommandHGU(String cmd) throws Exception {

        stringRequest = cmd;

        return runSshCommandHGU(cmd, isSshSessionOpen);
    }

    /**
     * Opens the session itself, so the inner calls see isSshSessionOpen true and share one
     * connection. The result returned is the reply to the change command, not to the save
     * commands.
     */
    private String runSshCommandAndSave(String command, boolean saveWifiPlus) throws Exception {

        stringRequest = command;

        openSshSession();

        String result = runSshCommandHGU(command);

        runSshCommandHGU(SET_WIFI_SAVE);

        if (saveWifiPlus) {
            runSshCommandHGU(SET_WIFI_PLUS_SAVE);
        }

        closeSshSession();

        return result;
    }

    /**
     * Pairs the current request text, response text and exception with the type and stores them in
     * the integration's request collection under that type.
     */
    protected void saveRequest(Request.RequestType type) {
        Request request = new Request(type, stringRequest, stringResponse, exception);
        webAccess.uxIntegration.getRequests().put(request.getType(), request);
    }

    /**
     * Wraps one command and its reply between two star rules, so several exchanges can be joined
     * into one readable transcript.
     */
    protected String concatenateRequest(String request, String response) {
        String result = "";
        result += "**************************************************************\n";
        result += "Request:\n" + request + "\n";
        result += "Response:\n" + response + "\n";
        result += "**************************************************************\n";

        return result;
    }

    /**
     * The argument name says XML, but the text passed in is the CLI map_info output.
     */
    public List<WirelessStation> mapConnectedDevices(String xmlResponse) {
        return CliParser.mapConnectedDevicesHGU(xmlResponse,webAccess.uxIntegration);
    }

    public List<ArpEntry> mapConnectedArpDevices(String xmlResponse) {
        return CliParser.mapConnectedArpDevices(xmlResponse);
    }

    public List<DHCPEntry> mapConnectedDHCPDevices(String xmlResponse) {
        return CliParser.mapConnectedDHCPDevices(xmlResponse,webAccess.uxIntegration);
    }

    /**
     * Malformed JSON is logged and yields the placeholder "FW version". Valid JSON that lacks
     * resultData.firmware throws JSONException to the caller.
     */
    public String mapFirmwareVersion(String s) throws JSONException {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(s);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Error mapping FW version");
            e.printStackTrace();
        }

        if (jsonObject != null) {
            return jsonObject.getJSONObject("resultData").getString("firmware");
        }
        return "FW version";
    }

    /*******
     * Utils *
     *******/

    private static Set<String> mapBlockedMacs(String blockedList) {
        // Any line not matched by the filter below is treated as a MAC and normalised by
        // MapDevice.trimMac. The HashSet drops duplicates, so a MAC listed twice appears once.
        Set<String> blockedMacs = new HashSet<>();
        Scanner scanner = new Scanner(blockedList);

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Filters out prompt echoes, empty or single-space lines, the exit and farewell lines,
            // the blacklist status and header lines, and the echoed show command.
            if (line.startsWith(" >")
                    || line.equals("exit")
                    || "".equals(line)
                    || " ".equals(line)
                    || line.startsWith("Bye bye")
                    || line.startsWith("mac_blacklist")
                    || line.startsWith("blocked_mac_list")
                    || line.contains(SHOW_BLOCKED_MACS)
                    || line.startsWith("/show")) {
                continue;
            }

            blockedMacs.add(MapDevice.trimMac(line));
        }
        return blockedMacs;
    }

    private void setSessionOpen(boolean isSshSessionOpen) {
        this.isSshSessionOpen = isSshSessionOpen;
    }

    /**
     * A carriage return or line feed inside a value would split the formatted command across
     * lines, so such values are refused. Null passes through unchanged and String.format renders
     * it as "null".
     */
    private static String cliArgument(String value) {
        if (value != null && (value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0)) {
            throw new IllegalArgumentException("Line breaks are not allowed in CLI arguments");
        }
        return value;
    }

    @Override
    public String getRouterUrl() {
        return webAccess.routerUrl;
    }

    /**
     * Always true, marking every subclass as a CLI-driven router.
     */
    @Override
    @NoLoginRequired
    public boolean isCliRouter() {
        return true;
    }

    /**
     * Chooses, per router type, whether setting changes go through runSshCommandAndSave with
     * explicit save commands or as a single command.
     */
    protected abstract boolean saveCommand();
}
