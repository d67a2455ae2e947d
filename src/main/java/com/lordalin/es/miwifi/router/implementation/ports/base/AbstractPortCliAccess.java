/*
 * Implements RouterWebAccess for base ports driven over an SSH command line: each operation
 * formats a CLI command, sends it through the SSHClient and parses the text reply with CliParser.
 * Session state lives in the isSshSessionOpen flag. runSshCommand opens and closes a connection
 * around a single command unless the caller says a session is already open, while multi-step reads
 * and save sequences open one session explicitly and close it at the end. Subclasses choose the
 * client, turn the map output into stations through mapConnectedDevices, and decide through
 * isMitrastarB30 whether each change is followed by save commands. The map reply is cached in
 * mapInfo and shared by both station getters, and getBothBaseWifiConfiguration reads the ethernet
 * flag that login stores in the BasePort.
 */
package com.lordalin.es.miwifi.router.implementation.ports.base;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.JSCHClientImpl;
import com.lordalin.es.miwifi.router.clients.SSHClient;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.parsers.CliParser;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Issues commands via SSH to put values in route
 */
@Ssh
public abstract class AbstractPortCliAccess implements RouterWebAccess {

    /**
     * Commands are sent verbatim, and the %s templates below are filled with String.format without
     * quoting or escaping, so ssid Home yields set wifi ssid Home.
     */
    private static final String SHOW_ROAMING_ROLE = "show roaming_role";
    /**
     * Holds the runtime subclass's simple name, so the logs and the class check in openSshSession
     * see the concrete class rather than AbstractPortCliAccess.
     */
    protected final String LOG_TAG = getClass().getSimpleName();
    private static final String SHOW_WIFI = "show wifi";
    private static final String SHOW_WIFI_PLUS = "show wifi_plus";
    private static final String SHOW_CONNECTED_DEVICES_INFO = "show map_info";
    private static final String SHOW_PORT_MODE = "show port_mode";
    private static final String SET_WIFI_SAVE = "set wifi save";
    /**
     * Resolved once, when the class loads, from the flavor active at that moment; it is the user
     * name passed to every connect.
     */
    private static final String LOGIN_USER = getUser();
    private static final String CHANGE_WIFI_SSID = "set wifi ssid %s";
    private static final String CHANGE_WIFI_PASSWORD = "set wifi password %s";
    private static final String CHANGE_WIFI_CHANNEL_MODE = "set wifi channel_mode %s";
    private static final String CHANGE_WIFI_CHANNEL = "set wifi channel %s";
    private static final String CHANGE_WIFI_PLUS_SSID = "set wifi_plus ssid %s";
    private static final String CHANGE_WIFI_PLUS_PASSWORD = "set wifi_plus password %s";
    private static final String CHANGE_WIFI_GUEST_STATUS = "set wifi1 status %s";
    private static final String CHANGE_WIFI_GUEST_SSID = "set wifi1 ssid %s";
    private static final String CHANGE_WIFI_GUEST_PASSWORD = "set wifi1 password %s";
    private static final String BLOCK_MAC = "add mac_blocked %s";
    private static final String UNBLOCK_MAC = "remove mac_blocked %s";
    private static final String ENABLE_MAC_BLACKLIST = "set mac_blacklist on";
    public static final String SHOW_BLOCKED_MACS = "show blacklist";
    private static final String SET_WIFI_PLUS_SAVE = "set wifi_plus save";
    /**
     * Bounds the reply-validation loops: a reply that never matches is requested at most six
     * times, the first try plus five retries.
     */
    private static final int MAX_COMMAND_RETRIES = 5;
    /**
     * True only between a successful openSshSession and the next closeSshSession or reconnect;
     * runSshCommand(String) reads it to decide whether to open its own connection.
     */
    private boolean isSshSessionOpen = false;
    private final SSHClient mSSHClient;

    protected final BasePort bp;
    protected RouterIntegration uxIntegration;
    private final String ip;
    private final String password;

    /**
     * Cached map_info reply: the station getters fetch it only while it is null, and
     * getBothBaseWifiConfiguration replaces it on every call.
     */
    private String mapInfo;

    /**
     * Lets a subclass supply its own SSHClient; the four-argument constructor defaults to
     * JSCHClientImpl.
     */
    public AbstractPortCliAccess(String routerIp, String password, BasePort basePort, RouterIntegration uxIntegration,
                                 SSHClient mSSHClient) {
        this.ip = routerIp;
        this.password = password;
        this.bp = basePort;
        this.uxIntegration = uxIntegration;
        this.mSSHClient = mSSHClient;
    }

    public AbstractPortCliAccess(String routerIp, String password, BasePort basePort, RouterIntegration uxIntegration) {
       this(routerIp, password, basePort, uxIntegration, new JSCHClientImpl() );
    }

    /**
     * Chooses the login user by build flavor: the four listed flavors use admin, and any other
     * flavor gets 1234.
     */
    public static String getUser() {
        switch (Flavor.currentFlavor()) {
            case COLOMBIA:
            case PERU:
            case ARGENTINA:
            case BRASIL:
                return "admin";
            default:
                return "1234";
        }
    }

    @Override
    public void login() throws LoginFailedException {
        try {
            // Runs in a one-off session (false) and treats any reply containing ap as ethernet
            // connected. Any failure, including a failed connect, becomes LoginFailedException.
            String response = runSshCommand(SHOW_PORT_MODE, false);
            bp.setEthernetConnected(response.contains("ap"));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Login Failed", e);
            throw new LoginFailedException(e);
        }
    }

    @Override
    public void logout() {
        try {
            // Errors are logged and swallowed, so logout does not throw from here.
            closeSshSession();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // Not available over this CLI; this method and the other UnsupportedOperationException
        // methods below fail on every call.
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() {
        List<WirelessStation> toReturn = new ArrayList<>();
        try {
            // Fetches map_info once through a one-off session and reuses it afterwards, so later
            // calls see the same data until getBothBaseWifiConfiguration replaces it.
            if (mapInfo == null) {
                mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO, false);
            }
            List<WirelessStation> devices = mapConnectedDevices(mapInfo);
            for (WirelessStation device: devices) {
                // Keeps only stations on the NORMAL_WIFI interface. On any exception the stations
                // collected so far are returned, which may be none.
                if ("NORMAL_WIFI".equals(device.getIfc())) {
                    toReturn.add(device);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Error mapping wireless Stations");
        }
        return toReturn;
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() {
        List<WirelessStation> toReturn = new ArrayList<>();
        try {
            if (mapInfo == null) {
                mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO, false);
            }
            List<WirelessStation> devices = mapConnectedDevices(mapInfo);
            for (WirelessStation device: devices) {
                // Same filtering as the NORMAL_WIFI getter, here for WIFI_PLUS stations; an error
                // leaves an empty or partial list.
                if ("WIFI_PLUS".equals(device.getIfc())) {
                    toReturn.add(device);
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error mapping wireless Stations", e);
        }
        return toReturn;
    }

    /**
     *  Reads the wifi and wifi plus configuration and updates the base port state
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() {
        BothBaseWifi toReturn = new BothBaseWifi();
        try {

            // Opens one session for the three reads below, so each runSshCommand(String) reuses it
            // instead of reconnecting.
            if (!isSshSessionOpen) {
                openSshSession();
            }

            String wifiInfo = runSshCommand(SHOW_WIFI);
            int retries = 0;
            // A reply counts as complete only if it contains wifi0_status; otherwise the command
            // is resent. If the marker never appears, the sixth send is followed by retries
            // reaching 6, and the IllegalStateException ends the read.
            while (!wifiInfo.contains("wifi0_status")) {
                if (++retries > MAX_COMMAND_RETRIES) {
                    throw new IllegalStateException("Unexpected wifi info response");
                }
                Log.d(LOG_TAG, "BP wifi info loop");
                wifiInfo = runSshCommand(SHOW_WIFI);
            }

            String wifi5GInfo = runSshCommand(SHOW_WIFI_PLUS);
            retries = 0;
            // Same validation for the wifi_plus reply; the counter is reset so each command gets
            // its own five retries.
            while (!wifi5GInfo.contains("wifi_plus0_status")) {
                if (++retries > MAX_COMMAND_RETRIES) {
                    throw new IllegalStateException("Unexpected wifi_plus info response");
                }
                Log.d(LOG_TAG, "BP wifi_plus info loop");
                wifi5GInfo = runSshCommand(SHOW_WIFI_PLUS);
            }

            // Refreshes the cached map so the station getters read this snapshot; the reply must
            // contain wifi station_info.
            mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO);
            retries = 0;
            while (!mapInfo.contains("wifi station_info")) {
                if (++retries > MAX_COMMAND_RETRIES) {
                    throw new IllegalStateException("Unexpected map info response");
                }
                Log.d(LOG_TAG, "BP map info loop");
                mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO);
            }

            CliParser.BaseWifiEnabled baseWifi = CliParser.mapWifiConfiguration(wifiInfo, "wifi");
            toReturn.setBaseWifi(baseWifi);

            // Only the normal wifi flag is copied every time; the wifi plus flag depends on the
            // roaming role below.
            bp.setNormalWifiEnabled(baseWifi.isEnabled());

            CliParser.BaseWifiEnabled baseWifi5G = CliParser.mapWifiConfiguration(wifi5GInfo, "wifi_plus");
            toReturn.setBaseWifi5G(baseWifi5G);

            // isMasterMode connects and disconnects on the same client by itself, which drops the
            // session opened above, so it runs after the three reads that need that session. In
            // slave mode the wifi plus flag is left unchanged. In master mode it follows the
            // wifi_plus config when the ethernet flag is set and is forced off otherwise.
            if (isMasterMode()) {
                if (bp.isEthernetConnected()) {
                    bp.setWifiPlusEnabled(baseWifi5G.isEnabled());
                } else {
                    bp.setWifiPlusEnabled(false);
                }
            }

            // isMasterMode may already have disconnected the client, in which case this call only
            // clears the flag and logs a warning.
            closeSshSession();
            // The 5G guest values are not read from the router; both are fixed to NONE.
            toReturn.getBaseWifi5G().setWifiGuestSsid("NONE");
            toReturn.getBaseWifi5G().setWifiGuestPassword("NONE");

            return toReturn;

        } catch (Exception e) {
            Log.e(LOG_TAG, "Error mapping wifi configuration", e);
            // Closes the session on any failure, including a failed reply check, and rethrows the
            // error unchecked.
            closeSshSession();
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setNormalWifiGuestEnabled(boolean enabled, String wifiNetworkId) throws LoginExpiredException {
        try {
            // isMitrastarB30 ports run the change in a fresh session followed by set wifi save;
            // false skips the wifi_plus save. Other ports send only the command, reusing an open
            // session or opening a one-off one. Any failure surfaces as LoginExpiredException.
            if (isMitrastarB30()) {
                // enabled true sends status on, and false sends off.
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_STATUS, enabled ? "on" : "off"), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_GUEST_STATUS, enabled ? "on" : "off"));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Enable wifi guest", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_SSID, ssid), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_GUEST_SSID, ssid));
            }
        } catch (Exception e ) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiGuestPassword(String password) throws LoginExpiredException {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_GUEST_PASSWORD, password), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_GUEST_PASSWORD, password));
            }
        } catch (Exception e ) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiPassword(String password) throws LoginExpiredException {
        try {
            // Same save-or-plain pattern as the guest setters, here for the main network password.
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PASSWORD, password), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_PASSWORD, password));
            }
        } catch (Exception e ) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void setNormalWifiSsid(String ssid) throws LoginExpiredException {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_SSID, ssid), false);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_SSID, ssid));
            }
        } catch (Exception e ) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiGuestEnabled(boolean enabled, String passwd) {
        // 5G guest settings are not writable here, matching the NONE placeholders returned by
        // getBothBaseWifiConfiguration.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String ssid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String password) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String password) throws LoginExpiredException {
        try {
            if (isMitrastarB30()) {
                // wifi_plus changes pass true, so both set wifi save and set wifi_plus save run.
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_PASSWORD, password), true);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_PLUS_PASSWORD, password));
            }
        } catch (Exception e ) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public void set5GWifiSsid(String ssid) throws LoginExpiredException {
        try {
            if (isMitrastarB30()) {
                runSshCommandAndSave(String.format(CHANGE_WIFI_PLUS_SSID, ssid), true);
            } else {
                runSshCommand(String.format(CHANGE_WIFI_PLUS_SSID, ssid));
            }
        } catch (Exception e ) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
            throw new LoginExpiredException(e);
        }
    }

    @Override
    public boolean isInternetOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTvOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTelephoneOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getNormalWifiChannel() {
        try {
            // Reuses the shared session when one is open and otherwise connects just for this
            // read. The reply goes to the parser without the wifi0_status check that
            // getBothBaseWifiConfiguration applies.
            return CliParser.mapChannelNumber(runSshCommand(SHOW_WIFI, isSshSessionOpen));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Get Wifi Channel", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getWifiPlusChannel() {
        try {
            return CliParser.mapChannelNumber(runSshCommand(SHOW_WIFI_PLUS, isSshSessionOpen));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Get Wifi Plus Channel", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public FiberStatus isFiberOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean[] isCableOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean blockDeviceByMac(String mac) {
        try {
            if (isMitrastarB30()) {
                // The MAC is lower-cased before formatting, so AA:BB:CC:DD:EE:FF becomes add
                // mac_blocked aa:bb:cc:dd:ee:ff, and the wifi_plus save also runs. On success the
                // method returns true; any failure, including a null mac, is rethrown as
                // RuntimeException, so false is never returned.
                runSshCommandAndSave(String.format(BLOCK_MAC, mac.toLowerCase()), true);
            } else {
                runSshCommand(String.format(BLOCK_MAC, mac.toLowerCase()));
            }
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "BlockMacError", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean unblockDeviceByMac(String mac) {
        try {
            if (isMitrastarB30()) {
                // Mirrors blockDeviceByMac with the remove command.
                runSshCommandAndSave(String.format(UNBLOCK_MAC, mac.toLowerCase()), true);
            } else {
                runSshCommand(String.format(UNBLOCK_MAC, mac.toLowerCase()));
            }
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "UnblockMacError", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getFirmwareVersion() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restartRouter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Set<String> getBlockedMacs() {
        try {
            String macs = runSshCommand(SHOW_BLOCKED_MACS, isSshSessionOpen);
            // If the reply shows the blacklist switched off, the blacklist is switched on. The
            // returned set is still parsed from the reply read before that change.
            if (macs.contains("mac_blacklist off")) {
                if(isMitrastarB30()) {
                    runSshCommandAndSave(ENABLE_MAC_BLACKLIST, true);
                } else {
                    runSshCommand(ENABLE_MAC_BLACKLIST);
                }
            }
            return CliParser.mapBlockedMacs(macs);
        } catch (Exception e) {
            Log.e(LOG_TAG, "GetBlockMacError", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isVoiceProvisioned() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void changeWifiChannel(int channel) {
        try {
            // Runs both commands in one session, setting the channel mode to manual before the
            // channel itself, so channel 6 gives set wifi channel 6. No save command is sent on
            // any port, and a failure is only logged, so the caller gets no signal.
            openSshSession();
            runSshCommand(String.format(CHANGE_WIFI_CHANNEL_MODE, "manual"));
            runSshCommand(String.format(CHANGE_WIFI_CHANNEL, channel));
            closeSshSession();

        } catch (Exception e ) {
            Log.e(LOG_TAG, "Set normal wifi password", e);
        }
    }

    /**
     * Reads show roaming_role and returns true for unconfigured, master, unrecognized replies and
     * errors. It returns false only when the reply contains slave and not unconfigured.
     */
    public boolean isMasterMode() {
        try {
            String roamingRole = runSshCommand(SHOW_ROAMING_ROLE, false);
            int retries = 0;
            // A reply shorter than five characters is treated as incomplete and requested again.
            // retries++ compares before incrementing, so at most five extra sends happen, six in
            // total, before a short reply is checked as it is.
            while (roamingRole.length() < 5 && retries++ < MAX_COMMAND_RETRIES) {
                Log.d(LOG_TAG, "BP roaming role loop");
                roamingRole = runSshCommand(SHOW_ROAMING_ROLE, false);
            }
            if (roamingRole.contains("unconfigured")) {
                return true;
            }
            if (roamingRole.contains("slave")) {
                return false;
            }
            if (roamingRole.contains("master")) {
                return true;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Check roaming role", e);
        }
        return true;
    }

    /**
     * Always starts a fresh session, because openSshSession drops any open one. It then runs the
     * command, then set wifi save, and when include5G is true, set wifi_plus save. The finally
     * block closes the session even if a command throws, and only the first command's reply is
     * returned.
     */
    private String runSshCommandAndSave(String command, boolean include5G) throws Exception {
        openSshSession();
        try {
            String toReturn = runSshCommand(command);
            runSshCommand(SET_WIFI_SAVE);
            if (include5G) {
                runSshCommand(SET_WIFI_PLUS_SAVE);
            }
            return toReturn;
        } finally {
            closeSshSession();
        }
    }

    /**
     * Subclasses declare whether every change needs the save sequence in runSshCommandAndSave.
     */
    public abstract boolean isMitrastarB30();
    /**
     * Subclasses parse the raw map_info text into stations, which the getters above filter by
     * interface name.
     */
    public abstract List<WirelessStation> mapConnectedDevices(String mapInfo);


    @Override
    public boolean canBlockMac() {
        return true;
    }

    @Override
    public boolean canManageWifiGuest() {
        return true;
    }

    @Override
    public String getModel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void openSshSession() throws Exception {
        // An already connected client is disconnected first, with the flag cleared, so each open
        // yields a new connection.
        if (mSSHClient.isConnected()) {
            setSessionOpen(false);
            mSSHClient.disconnect();
        }
        Log.d(LOG_TAG, "Session Connecting...");
        // Connects on port 22 as LOGIN_USER. The last argument is 1 instead of 20 only for the
        // Colombia flavor when the runtime class is AskeyBasePortV2SshCli, since LOG_TAG holds the
        // runtime simple name.
        if (Flavor.isColombia() && LOG_TAG.equals("AskeyBasePortV2SshCli")) {
            mSSHClient.connect(LOGIN_USER, password, ip, 22, 1);
        } else {
            mSSHClient.connect(LOGIN_USER, password, ip, 22, 20);
        }
        Log.d(LOG_TAG, "Session Connected");
        setSessionOpen(true);
    }

    @Override
    public void closeSshSession() {
        // The flag is cleared before disconnecting, so it reads false even if disconnect throws;
        // calling this on a closed client only logs a warning.
        setSessionOpen(false);
        if (mSSHClient.isConnected()) {
            mSSHClient.disconnect();
            Log.d(LOG_TAG, "Session Disconnected ");
        } else {
            Log.w(LOG_TAG, "Session Already Disconnected!");
        }
    }

    /**
     * Uses the shared flag: inside an openSshSession block the command reuses that session, and
     * otherwise it gets a one-off connection.
     */
    public String runSshCommand(String command) throws Exception {
        return runSshCommand(command, isSshSessionOpen);
    }

    public String runSshCommand(String command, boolean isSessionOpen) throws Exception {
        // Commands and responses may carry wifi passwords, so their content is not logged
        Log.d(LOG_TAG, String.format("About to run command. isSessionOpen? %s", isSessionOpen));

        // The flag comes from the caller and is not checked against the client; passing false
        // opens a connection just for this command.
        if (!isSessionOpen) {
            openSshSession();
        }

        Log.d(LOG_TAG, "Command request sent");
        String response;
        try {
            response = mSSHClient.sendCommand(command);
            Log.d(LOG_TAG, "Command response received");
        } finally {
            // A connection opened here is closed in finally, so a one-off call closes it whether
            // sendCommand returns or throws.
            if (!isSessionOpen) {
                closeSshSession();
            }
        }
        return response;
    }

    @Override
    public String registeredPhoneNumber() {
        // No phone number is read over the CLI, so a fixed marker string is returned.
        return "UNDEFINED";
    }

    @Override
    public String getRouterUrl() {
        // Builds an http URL on port 80 from the router IP given at construction.
        return String.format("http://%s:80/", ip);
    }

    private void setSessionOpen(boolean isSessionOpen) {
        // Only openSshSession and closeSshSession call this, so they alone change
        // isSshSessionOpen.
        this.isSshSessionOpen = isSessionOpen;
    }

    @Override
    public void setWifiGuestSecurityNotOpen(String password) {
        //no-op
    }

    @Override
    public boolean hasWifiPlus() {
        return false;
    }

    @Override
    public boolean isCliRouter() {
        return true;
    }


    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public String getReadableFiberPower() {
        return null;
    }

    @Override
    public String getReadableTransmittedFiberPower() {
        return null;
    }
}
