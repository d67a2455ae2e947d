/*
 * Implements the router access interface over an SSH command line: each operation sends text
 * commands through an SSHClient and hands the replies to CliParser or to the subclass's
 * mapConnectedDevices. openSshSession and closeSshSession keep the isSshSessionOpen flag in step
 * with the client, and runSshCommand either reuses an open session or wraps a single command in
 * its own connect and disconnect. Most setters open a session, send one formatted command, add
 * save commands when the static isMitrastarB30 flag is set, and close again. That flag is shared
 * by every instance and is set only by isMasterMode and getBothBaseWifiConfiguration, so until one
 * of them runs no save commands are sent. Operations with no command here throw
 * UnsupportedOperationException.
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

@Ssh
public abstract class AbstracPortCliAccess implements RouterWebAccess {

	/**
	 * Public, unlike the other command strings, so code outside this class can reach the blacklist
	 * command text.
	 */
	public static final String SHOW_BLOCKED_MACS = "show blacklist";
	private static final String BLOCK_MAC = "add mac_blocked %s";
	private static final String UNBLOCK_MAC = "remove mac_blocked %s";
	private static final String CHANGE_WIFI_PASSWORD = "set wifi password %s";
	private static final String CHANGE_WIFI_CHANNEL_MODE = "set wifi channel_mode %s";
	private static final String CHANGE_WIFI_CHANNEL = "set wifi channel %s";
	private static final String CHANGE_WIFI_SSID = "set wifi ssid %s";
	private static final String CHANGE_WIFI_PLUS_PASSWORD = "set wifi_plus password %s";
	private static final String CHANGE_WIFI_PLUS_SSID = "set wifi_plus ssid %s";
	private static final String SHOW_WIFI_GUEST = "show second_wifi";
	private static final String CHANGE_WIFI_GUEST_SSID = "set wifi1 ssid %s";
	private static final String CHANGE_WIFI_GUEST_PASSWORD = "set wifi1 password %s";
	private static final String CHANGE_WIFI_GUEST_STATUS = "set wifi1 status %s";
	private static final String SHOW_PORT_MODE = "show port_mode";
	private static final String SHOW_ROAMING_ROLE = "show roaming_role";
	private static final String SHOW_WIFI = "show wifi";
	private static final String SHOW_WIFI_PLUS = "show wifi_plus";
	private static final String ENABLE_MAC_BLACKLIST = "set mac_blacklist on";
	/**
	 * Fixed once when the class loads, from the flavor active at that moment; every instance then
	 * logs in with this same user.
	 */
	private static final String LOGIN_USER = getUser();
    private static final String SET_WIFI_SAVE = "set wifi save";
    private static final String SET_WIFI_PLUS_SAVE = "set wifi_plus save";
	/**
	 * Static, so a value set while reading one router's configuration also decides whether any
	 * other instance's setters send save commands.
	 */
	private static boolean isMitrastarB30 = false;
	private static final String SHOW_CONNECTED_DEVICES_INFO = "show map_info";
	/**
	 * Uses the runtime class name, so log lines from each concrete subclass carry that subclass's
	 * own name.
	 */
	protected final String LOG_TAG = getClass().getSimpleName();
    protected final BasePort bp;
    protected RouterIntegration uxIntegration;

    private final String ip;

    private final String password;
    
    private SSHClient mSSHClient;

    /**
     * True only between a successful connect in openSshSession and the next closeSshSession or
     * failed reopen; runSshCommand(String) reads it to decide whether to wrap a command in its own
     * session.
     */
    private boolean isSshSessionOpen = false;

    /**
     * Last raw reply to the connected-devices command, kept so the 5G station list can be built
     * from the same snapshot without a second command.
     */
    private String mapInfo;
    
    /**
     * Uses a JSCHClientImpl as the SSH transport; the other constructor lets a different SSHClient
     * be supplied.
     */
    public AbstracPortCliAccess(String ip, String pass, BasePort basePort, RouterIntegration uxIntegration) {
        this(ip, pass, basePort, uxIntegration, new JSCHClientImpl());
    }

	public AbstracPortCliAccess(String ip, String pass, BasePort basePort, RouterIntegration uxIntegration, SSHClient sshClient) {
		this.ip = ip;
		password = pass;
        this.bp = basePort;
        this.uxIntegration = uxIntegration;
        mSSHClient = sshClient;
	}

	/**
	 * Picks the login user by flavor: ARGENTINA, BRASIL, COLOMBIA and PERU give "admin", any other
	 * flavor gives "1234".
	 */
	public static String getUser() {
		switch (Flavor.currentFlavor()) {
			case ARGENTINA:
			case BRASIL:
			case COLOMBIA:
			case PERU:
				return "admin";
			default:
				return "1234";
		}
	}

	@Override
	public void login() throws LoginFailedException {
		try {
			openSshSession();
			String response = runSshCommand(SHOW_PORT_MODE, isSshSessionOpen);
			// The port mode reply is searched for "ap" anywhere in its text, so a reply containing
			// "ap" as part of a longer word also counts as ethernet connected.
			bp.setEthernetConnected(response.contains("ap"));
		} catch (Exception e) {
			Log.e("CLI", "Login Failed", e);
			throw new LoginFailedException(e);
		}
	}

	@Override
	public void logout() {
		try {
			closeSshSession();
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error during logout", e);
		}
	}

	@Override
	public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        List<WirelessStation> result = new ArrayList<>();
        try {
            mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO, isSshSessionOpen);
            List<WirelessStation> stations = mapConnectedDevices(mapInfo);
            for (WirelessStation station : stations) {
                if ("NORMAL_WIFI".equals(station.getIfc())){
                    result.add(station);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CLI", "Error mapping wireless Stations");
        }
        return result;
    }

	@Override
	public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        List<WirelessStation> result = new ArrayList<>();
        try {
            //To check if a previous showmap has been done
            if(mapInfo == null) {
                 mapInfo = runSshCommand(SHOW_CONNECTED_DEVICES_INFO, isSshSessionOpen);
            }
            List<WirelessStation> stations = mapConnectedDevices(mapInfo);
            for (WirelessStation station : stations) {
                if ("WIFI_PLUS".equals(station.getIfc())) {
                    result.add(station);
                }
            }
        } catch (Exception e) {
            Log.e("CLI", "Error mapping wireless Stations", e);
        }
        return result;
    }

	@Override
	public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        //Reads both the normal and the wifi plus configuration
        BothBaseWifi bothWifi = new BothBaseWifi();
		try {
            // Reuses an open session, so the later commands, including the roaming role check in
            // isMasterMode, all run inside it.
            if(!isSshSessionOpen) {
                openSshSession();
            }
			String wifiConfiguration = runSshCommand(SHOW_WIFI);
			String wifiPlusConfiguration = runSshCommand(SHOW_WIFI_PLUS);
            CliParser.BaseWifiEnabled wifiNormalConfiguration = CliParser.mapWifiConfiguration(wifiConfiguration, "wifi");
            bothWifi.setBaseWifi(wifiNormalConfiguration);
            bp.setNormalWifiEnabled(wifiNormalConfiguration.isEnabled());
			CliParser.BaseWifiEnabled wifi5GConfiguration = CliParser.mapWifiConfiguration(wifiPlusConfiguration, "wifi_plus");
            bothWifi.setBaseWifi5G(wifi5GConfiguration);
            // Wifi plus is only reported enabled in master mode with ethernet connected; in slave
            // mode bp's wifi plus state is left as it was.
            if (isMasterMode()) {
                if(Flavor.isBrasil()) {
                    isMitrastarB30 = true;
                }
                if (bp.isEthernetConnected()) {
                    bp.setWifiPlusEnabled(wifi5GConfiguration.isEnabled());
                }else{
                    bp.setWifiPlusEnabled(false);
                }
            }
            // Closed before the guest fields are set, so those last two steps need no session; any
            // failure before this point leaves the session open and is rethrown unchecked.
            closeSshSession();
            // Guest values for the 5G side are fixed placeholders rather than values read from the
            // router.
            bothWifi.getBaseWifi5G().setWifiGuestSsid("NONE");
            bothWifi.getBaseWifi5G().setWifiGuestPassword("NONE");
		} catch (Exception e) {
            Log.e("CLI", "Error mapping wifi configuration", e);
            throw new RuntimeException(e);
		}
		return bothWifi;
    }

	@Override
	public void setNormalWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException {
        try {
			openSshSession();
			// enabled true sends "set wifi1 status on", false sends "set wifi1 status off".
			runSshCommand(String.format(CHANGE_WIFI_GUEST_STATUS, (enabled ? "on" : "off")));
			if(isMitrastarB30){
				runSshCommand(SET_WIFI_SAVE);
			}
			closeSshSession();
		} catch (Exception e) {
            Log.e("CLI", "Enable wifi guest", e);
        }		
	}	

	@Override
	public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException {
        try {
			openSshSession();
			runSshCommand(String.format(CHANGE_WIFI_GUEST_SSID, ssid));
			if(isMitrastarB30){
				runSshCommand(SET_WIFI_SAVE);
			}
			closeSshSession();
		} catch (Exception e) {
            Log.e("CLI", "Set normal wifi password", e);
        }		
	}

	@Override
	public void setNormalWifiGuestPassword(String password) throws LoginExpiredException {
        try {
			openSshSession();
			runSshCommand(String.format(CHANGE_WIFI_GUEST_PASSWORD, password));
			if(isMitrastarB30){
				runSshCommand(SET_WIFI_SAVE);
			}
			closeSshSession();
		} catch (Exception e) {
            Log.e("CLI", "Set normal wifi password", e);
        }		
	}

	@Override
	public void setNormalWifiPassword(String password) throws LoginExpiredException {
        try {
			openSshSession();
			runSshCommand(String.format(CHANGE_WIFI_PASSWORD, password));
			if(isMitrastarB30){
				runSshCommand(SET_WIFI_SAVE);
			}
			closeSshSession();
		} catch (Exception e) {
            // Unlike the other setters, a failure here also closes the session through logout and
            // is rethrown unchecked instead of being swallowed.
            Log.e("CLI", "Set normal wifi password", e);
            logout();
            throw new RuntimeException(e);
        }		
	}

	@Override
	public void setNormalWifiSsid(String ssid) throws LoginExpiredException {
        try {
			openSshSession();
			runSshCommand(String.format(CHANGE_WIFI_SSID, ssid));
			if(isMitrastarB30){
				runSshCommand(SET_WIFI_SAVE);
			}
			closeSshSession();
		} catch (Exception e) {
            Log.e("CLI", "Set normal wifi password", e);
        }		
	}

	@Override
	public void set5GWifiGuestEnabled(boolean enabled, String ssid) throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiGuestSsid(String ssid) throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiGuestPassword(String password) throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiPasword(String password) throws LoginExpiredException {
        try {
			openSshSession();
			runSshCommand(String.format(CHANGE_WIFI_PLUS_PASSWORD, password));
			if(isMitrastarB30){
				runSshCommand(SET_WIFI_PLUS_SAVE);
			}
			closeSshSession();
		} catch (Exception e) {
            Log.e("CLI", "Set normal wifi password", e);
        }
	}

	@Override
	public void set5GWifiSsid(String ssid) throws LoginExpiredException {
        try {
			openSshSession();
			runSshCommand(String.format(CHANGE_WIFI_PLUS_SSID, ssid));
			if(isMitrastarB30){
				runSshCommand(SET_WIFI_PLUS_SAVE);
			}
			closeSshSession();
		} catch (Exception e) {
            Log.e("CLI", "Set normal wifi password", e);
        }
	}

	@Override
	public boolean isInternetOn() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isTvOn() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isTelephoneOn() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getNormalWifiChannel() throws LoginExpiredException {
		try {
			String info = runSshCommand(SHOW_WIFI, isSshSessionOpen);
            return CliParser.mapChannelNumber(info);
        } catch (Exception e) {
            Log.e("CLI", "Get Wifi Channel", e);
            throw new RuntimeException(e);
		}
    }

	@Override
	public int getWifiPlusChannel() throws LoginExpiredException {
		try {
            String response = runSshCommand(SHOW_WIFI_PLUS, isSshSessionOpen);
            return CliParser.mapChannelNumber(response);
        } catch (Exception e) {
            Log.e("CLI", "Get Wifi Plus Channel", e);
            throw new RuntimeException(e);
		}
	}


	@Override
	public FiberStatus isFiberOn() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean[] isCableOn() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public boolean blockDeviceByMac(String macAddress) throws LoginExpiredException {
        try {
            openSshSession();
            runSshCommand(String.format(BLOCK_MAC, macAddress.toLowerCase()));
			if (isMitrastarB30) {
				// Sends both save commands, since the blacklist change is not tied to one radio.
				saveCliCommand();
			}
			closeSshSession();
        } catch (Exception e) {
            Log.e("CLI", "BlockMacError", e);
            throw new RuntimeException(e);
        }
		return true;
	}

	@Override
	public boolean unblockDeviceByMac(String macAddress) throws LoginExpiredException {
        try {
            openSshSession();
            runSshCommand(String.format(UNBLOCK_MAC, macAddress.toLowerCase()));
			if (isMitrastarB30) {
				saveCliCommand();
			}
			closeSshSession();
        } catch (Exception e) {
            Log.e("CLI", "UnblockMacError", e);
            throw new RuntimeException(e);
        }
		return true;
	}

	@Override
	public String getFirmwareVersion() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void restartRouter() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public Set<String> getBlockedMacs() throws LoginExpiredException {
        try {
            String response = runSshCommand(SHOW_BLOCKED_MACS, isSshSessionOpen);
			// When the blacklist is reported off it is switched on as a side effect of this read.
			if (response.contains("mac_blacklist off")) {
				runSshCommand(ENABLE_MAC_BLACKLIST);
				if (isMitrastarB30) {
					saveCliCommand();
				}
			}
            return CliParser.mapBlockedMacs(response);
        } catch (Exception e) {
            Log.e("CLI", "GetBlockMacError", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Turns the raw device map reply into stations; the two station getters filter the result by
     * getIfc value, so subclasses must fill that field with "NORMAL_WIFI" or "WIFI_PLUS".
     */
    public abstract List<WirelessStation> mapConnectedDevices(String response);

	/**
	 * Also sets isMitrastarB30 from the flavor on every call; the role checks run in order, so a
	 * reply containing "unconfigured" is master even if it also says slave, "slave" gives false,
	 * and any other reply or a failed command gives true.
	 */
	public boolean isMasterMode() throws Exception {
		try {
			isMitrastarB30 = Flavor.isBrasil();
			String response = runSshCommand(SHOW_ROAMING_ROLE, isSshSessionOpen);
			if (response.contains("unconfigured")) {
				return true;
			} else if (response.contains("slave")) {
				return false;
			} else if (response.contains("master")) {
				return true;
			}
		} catch (Exception e) {
			Log.e("CLI", "Check roaming role", e);
		}
		return true;
    }

    /**
     * Each save is attempted in turn, and an error in the first also skips the second; errors are
     * printed and never reach the caller.
     */
    private void saveCliCommand() {
        try {
            runSshCommand(SET_WIFI_SAVE);
            runSshCommand(SET_WIFI_PLUS_SAVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getModel() {
        throw new UnsupportedOperationException();
	}

	@Override
	public boolean isVoiceProvisioned() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isTVProvisioned() throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}
	
    @Override
    public String registeredPhoneNumber() {
        return "UNDEFINED";
    }

    @Override
    public void changeWifiChannel(int channel) throws LoginExpiredException {
        try {
            openSshSession();
            runSshCommand(String.format(CHANGE_WIFI_CHANNEL_MODE, "manual"));
            runSshCommand(String.format(CHANGE_WIFI_CHANNEL, channel));
            closeSshSession();
        } catch (Exception e) {
            Log.e("CLI", "Set normal wifi password", e);
        }
    }

    @Override
    public void openSshSession() throws Exception {
		if (mSSHClient.isConnected()) {
			setSessionOpen(false);
			mSSHClient.disconnect();
		}

		Log.d(LOG_TAG, "Session Connecting...");
        mSSHClient.connect(LOGIN_USER, password, ip, 22);
		Log.d(LOG_TAG, "Session Connected");

        setSessionOpen(true);
    }

	@Override
	public void closeSshSession() throws Exception {
        // The flag is cleared before disconnecting, so it reads closed even if disconnect throws.
        setSessionOpen(false);
        if (mSSHClient.isConnected()) {
            mSSHClient.disconnect();
            Log.d(LOG_TAG, "Session Disconnected ");
        } else {
            Log.w(LOG_TAG, "Session Already Disconnected!");
        }
    }

    /**
     * Uses the session flag as it is at call time to decide whether to open and close a session
     * around the command.
     */
    public String runSshCommand(String command) throws Exception {
        return runSshCommand(command, isSshSessionOpen);
    }

	/**
	 * With isInSession false the command is wrapped in openSshSession and closeSshSession, and any
	 * failure triggers logout before the exception is rethrown; with true the session is left
	 * untouched either way.
	 */
	public String runSshCommand(String command, boolean isInSession) throws Exception {
        // Commands and responses may carry wifi passwords, so their text is not logged
        Log.d(LOG_TAG, String.format("About to run command. isSessionOpen? %s", String.valueOf(isInSession)));

        try {
            if (!isInSession) {
                openSshSession();
            }

            Log.d(LOG_TAG, "Command request sent");
            String response = mSSHClient.sendCommand(command);
            Log.d(LOG_TAG, "Command response received");

            if (!isInSession) {
                closeSshSession();
            }
            return response;
        } catch (Exception e) {
            if (!isInSession) {
                logout();
            }
            throw e;
        }
    }

    @Override
    public String getRouterUrl() {
        return "http://"+ip+":80/";
    }

	private void setSessionOpen(boolean b) {
		isSshSessionOpen = b;
	}

	@Override
	public boolean canBlockMac() {
		return true;
	}

	@Override
	public boolean canManageWifiGuest() {
		return true;
	}

	@Override
	public String getBrasilWanMac() {
		// No WAN MAC is read over this CLI, so callers get null.
		return null;
	}

	@Override
	public boolean hasWifiPlus() {
		return false;
	}

	@Override
	public boolean isCliRouter() {
		return true;
	}
}
