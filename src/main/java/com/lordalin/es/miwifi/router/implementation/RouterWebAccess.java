/*
 * Declares the full set of operations a router client offers, grouped into basic device data,
 * status readings, settings for the normal and 5G networks and their guest networks,
 * connected-device listing and MAC blocking, channel change and restart, SSH-based queries, and
 * login/logout. Methods marked @NoLoginRequired are set apart from the rest, most of which declare
 * LoginExpiredException. Setters and commands that change the normal network, the 5G main network,
 * the channel or the restart also declare ConnectionAbortException. Methods marked @Ssh form a
 * separate group beside openSshSession and closeSshSession.
 */
package com.lordalin.es.miwifi.router.implementation;

import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.List;
import java.util.Set;

public interface RouterWebAccess {

    // Basic data
    @NoLoginRequired
    String getRouterUrl();

    @NoLoginRequired
    String getBrasilWanMac();

    String getModel();

    String getFirmwareVersion() throws LoginExpiredException;

    @NoLoginRequired
    boolean canManageWifiGuest();

    @NoLoginRequired
    boolean canBlockMac();

    @NoLoginRequired
    boolean hasWifiPlus();


    // manager shows
    boolean isInternetOn() throws LoginExpiredException;

    /**
     * Returns an array of flags rather than a single boolean, so callers handle several values.
     */
    boolean[] isCableOn() throws LoginExpiredException;

    boolean isTelephoneOn() throws LoginExpiredException;

    boolean isTvOn() throws LoginExpiredException;

    /**
     * Returns a FiberStatus value instead of a boolean, unlike the other is...On checks.
     */
    FiberStatus isFiberOn() throws LoginExpiredException;

    boolean isVoiceProvisioned() throws LoginExpiredException;

    boolean isTVProvisioned() throws LoginExpiredException;

    int getNormalWifiChannel() throws LoginExpiredException;

    int getWifiPlusChannel() throws LoginExpiredException;

    /**
     * Both fiber power readers return display strings and declare no checked exception.
     */
    String getReadableFiberPower();

    String getReadableTransmittedFiberPower();

    BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException;


    // Normal WIFI

    void setNormalWifiSsid(String newSsid) throws LoginExpiredException, ConnectionAbortException;

    void setNormalWifiPassword(String newPassword) throws LoginExpiredException, ConnectionAbortException;

    void setNormalWifiGuestSsid(String newSsid) throws LoginExpiredException, ConnectionAbortException;

    void setNormalWifiGuestPassword(String newPassword) throws LoginExpiredException, ConnectionAbortException;

    /**
     * Takes the enabled flag and a password in one call.
     */
    void setNormalWifiGuestEnabled(boolean enabled, String newPassword) throws LoginExpiredException, ConnectionAbortException;


    // WIFI +

    void set5GWifiSsid(String newSsid) throws LoginExpiredException, ConnectionAbortException;

    void set5GWifiPasword(String newPassword) throws LoginExpiredException, ConnectionAbortException;

    /**
     * The 5G guest setters declare only LoginExpiredException, whereas the normal guest setters
     * also declare ConnectionAbortException.
     */
    void set5GWifiGuestSsid(String newSsid) throws LoginExpiredException;

    void set5GWifiGuestPassword(String newPassword) throws LoginExpiredException;

    void set5GWifiGuestEnabled(boolean enabled, String newPassword) throws LoginExpiredException;


    //Network devices and Connections

    /**
     * obtiene los dispositivos que aparecen en el asistente map
     */
    List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException;

    List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException;

    List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException;

    Set<String> getBlockedMacs() throws LoginExpiredException;

    /**
     * Returns a boolean result, as does the unblock counterpart below.
     */
    boolean blockDeviceByMac(String macToBlock)
            throws LoginExpiredException;

    boolean unblockDeviceByMac(String macToBlock)
            throws LoginExpiredException;


    // Change working modes

    void changeWifiChannel(int channel) throws LoginExpiredException, ConnectionAbortException;

    // Router commands

    void restartRouter() throws LoginExpiredException, ConnectionAbortException;

    /**
     * Declares the broad Exception type, as does closeSshSession.
     */
    @Ssh
    void openSshSession() throws Exception;

    @Ssh
    void setWifiGuestSecurityNotOpen(String psk) throws LoginExpiredException;

    @Ssh
    String publicIpAddress() throws LoginExpiredException;

    @Ssh
    String registeredPhoneNumber() throws LoginExpiredException;

    @Ssh
    void closeSshSession() throws Exception;


    @NoLoginRequired
    boolean isCliRouter();


    // Logon stuff
    void login() throws LoginFailedException, LoginFailedPasswordErrorException,
            TooManyFailsException;

    @NoLoginRequired
    void logout();
}
