package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.mitrastarB24;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.MitraStarPortWebAccess;
import com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.MitraStarPortWebParser;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;

import java.math.BigInteger;
import java.net.URLEncoder;

/**
 * Web access for the B24 device. Every page path below is relative to routerUrl, and the session
 * cookie lives in requestHeader, where the next request picks it up.
 */
public class MitraStarB24PortWebAccess extends MitraStarPortWebAccess {

    private static final String LOGIN_URL = "index.cgi";
    private static final String ONLY_WIFI_24_CONFIGURATION = "wifi24g.cgi";
    private static final String ONLY_WIFI_5G_CONFIGURATION = "wifi5g.cgi";
    private static final String WIFI_PLUS = "wifi5g_adv.cgi?editar=1&intf_id=1";
    private static final String WIFI_NORMAL = "advanced.cgi?editar=1&intf_id=1";
    private static final String SYSINFO = "sysinfo.cgi";

    private final BasePort basePort;


    /**
     * Keeps its own reference to basePort because login() and the Wi-Fi reads record the Ethernet
     * and Wi-Fi flags on it.
     */
    public MitraStarB24PortWebAccess(String routerUrl, String loginPassword, BasePort basePort, RouterIntegration uxIntegration) {
        super(routerUrl, loginPassword, basePort, uxIntegration);
        this.basePort = basePort;
    }

    @Override
    public void login() throws LoginFailedException {
        try {
            // All headers are cleared first, so a cookie from an earlier session is not sent with
            // the request that fetches a new SID.
            requestHeader.clear();
            // Obtenemos el SID para calcular el Hash de la contrasenya
            String body = sendGet(routerUrl + LOGIN_URL).body();
            String sid = MitraStarB24PortWebParser.mapSid(body);
            // Calculamos el Hash
            String hash = Cipher.md5Hash(loginPassword + ":" + sid);
            String loginRequestBody = "login_password=" + hash +
                    "&submitValue=1";

            // Content-Type is set only for this POST and removed right after, so later GET
            // requests do not carry it.
            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            Response response = sendPost(routerUrl + LOGIN_URL, loginRequestBody);
            requestHeader.remove("Content-Type");

            response.body();
            // Si devuelve 200 es que no nos hemos logado
            if (response.code() == 200) {
                Log.e("Login", "PasswordError");
                throw new LoginFailedException("Password Error");
            }

            // Only the name=value part of the cookie is kept. For example, "SID=ab12; Path=/" is
            // stored as "SID=ab12".
            String cookie = response.header("Set-Cookie").split(";")[0];

            requestHeader.put("Cookie", cookie);
            // After a successful login, the redirect target tells how the device is linked:
            // wifi5g.cgi means Ethernet and wifi5g_sta.cgi means not. Any other target makes the
            // login fail.
            String redirectLocation = response.header("Location");
            Log.d("LOCATION", redirectLocation);
            // Detectamos si nos redirige a una pagina u otra para detectar si esta por Ethernet o no
            if (ONLY_WIFI_5G_CONFIGURATION.equals(redirectLocation)) {
                basePort.setEthernetConnected(true);
            } else if ("wifi5g_sta.cgi".equals(redirectLocation)) {
                basePort.setEthernetConnected(false);
            } else {
                throw new RuntimeException("Location not detected");
            }
            // The profile is persisted only after the connection type has been recorded on
            // basePort.
            uxIntegration.persistCurrentProfile();
        } catch (Exception e) {
            Log.e("Mitrastar", "Login", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Any failure here is only printed. The caller gets the object with whatever was set before
     * the failure, and it may be empty.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {

        BothBaseWifi toRet = new BothBaseWifi();
        try {
            // READ SYSINFO TO OBTAIN ENABLED OR NOT WIFI
            String sysInfo = sendGet(routerUrl + SYSINFO).body();

            // If ethernet the ampli obeys to Normal Wifi and WifiPlus, if WiFi the ampli obeys to only normal wifi
            if (basePort.isEthernetConnected()) {
                // WIFI PLUS
                Response responseWifiPlus = sendGet(routerUrl + ONLY_WIFI_5G_CONFIGURATION);
                String wifiPlusResponse = responseWifiPlus.body();
                // Gestionamos la cookie
                String cookie = responseWifiPlus.header("Set-Cookie").split(";")[0];
                requestHeader.put("Cookie", cookie);
                BaseWifi parsedWifi = MitraStarB24PortWebParser.map5gWifiConfigurationB24(wifiPlusResponse);
                // Obtenemos la MAC a partir de la MAC del CPE
                String wifiPlusMac = getWifiPlusMacFromRouterSeenMac(basePort.getMacSeenByRouter());
                parsedWifi.setBssid(wifiPlusMac);
                // Como la ampli actual es B24 no disponemos de Guest
                parsedWifi.setWifiGuestSsid("NONE");
                parsedWifi.setWifiGuestPassword("NONE");
                // Settamos la configuracion 5G
                toRet.setBaseWifi5G(parsedWifi);

                // WIFI NORMAL
                responseWifiPlus = sendGet(routerUrl + ONLY_WIFI_24_CONFIGURATION);
                String wifiNormalResponse = responseWifiPlus.body();
                cookie = responseWifiPlus.header("Set-Cookie").split(";")[0];
                requestHeader.put("Cookie", cookie);
                BaseWifi parsedNormalWifi = MitraStarB24PortWebParser.mapNormalWifiConfigurationB24(wifiNormalResponse);
                // The normal Wi-Fi BSSID is the MAC seen by the router plus two.
                String wifiMac = getWifiMacFromRouterSeenMac(basePort.getMacSeenByRouter());
                parsedNormalWifi.setBssid(wifiMac);

                // AS B24 has no guest, we are setting it in None
                parsedNormalWifi.setWifiGuestSsid("NONE");
                parsedNormalWifi.setWifiGuestPassword("NONE");

                toRet.setBaseWifi(parsedNormalWifi);

                // STATUS
                basePort.setNormalWifiEnabled(MitraStarPortWebParser.mapSysInfoNormalWifiEnabled(sysInfo));
                basePort.setWifiPlusEnabled(MitraStarPortWebParser.mapSysInfoWifiPlusEnabled(sysInfo));

            } else {
                // An empty body is retried up to 40 times, with no delay between tries. From the
                // 20th retry on, a new login runs before each further retry. The 40th retry always
                // throws, and the catch below then returns an empty result.
                String wifiNormalResponse = sendGet(routerUrl + ONLY_WIFI_24_CONFIGURATION).body();
                int count = 0;
                while (wifiNormalResponse.equals("") && count < 40) {
                    Response responseWifiNormal = sendGet(routerUrl + ONLY_WIFI_24_CONFIGURATION);
                    wifiNormalResponse = responseWifiNormal.body();
                    count++;
                    if (count >= 20) {
                        Log.d("AmpliB24", "Login to prevent NULL response");
                        login();
                    }
                    Log.d("AmpliB24", "2,4Ghz response is NULL: " + count);
                    if (count == 40) {
                        throw new Exception();
                    }
                }
                // Aqui hay un truquillo, como la configuracion del 2,4 es directamente el SsidNormal y Passwordnormal, solo tiramos del metodo de parsing
                // del Mitrastar que corresponde a la configuracion 2,4 (que para mitrastar no B24 es el wifiNormal)
                BaseWifi parsedNormalWifi = MitraStarB24PortWebParser.mapNormalWifiConfigurationB24(wifiNormalResponse);
                String wifi24Mac = getWifiMacFromRouterSeenMac(basePort.getMacSeenByRouter());
                parsedNormalWifi.setBssid(wifi24Mac);
                // As B24 has no guest, we set it to None
                parsedNormalWifi.setWifiGuestSsid("NONE");
                parsedNormalWifi.setWifiGuestPassword("NONE");

                // STATUS
                basePort.setNormalWifiEnabled(MitraStarPortWebParser.mapSysInfoNormalWifiEnabled(sysInfo));
                // Without Ethernet there is no WIFI PLUS
                basePort.setWifiPlusEnabled(false);

                // The same BaseWifi instance fills both bands, so a change made through one is
                // seen through the other.
                toRet.setBaseWifi(parsedNormalWifi);
                // Without Ethernet the 5GHz obeys to wifi normal configuration
                toRet.setBaseWifi5G(parsedNormalWifi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return toRet;
    }

    @Override
    public void changeNormalWifiSsidPasswordAtOnce(String newSsid, String newPassword) throws LoginExpiredException {
        // change SSID and password
        try {
            // Only the SSID and key vary, and both are URL-encoded as UTF-8. Every other field is
            // sent with fixed values. action=submit24 addresses the 2.4 GHz form.
            String changeSsidAndPasswordRequest = "ssidName=" + URLEncoder.encode(newSsid, "UTF-8") +
                    "&wifiVisible=1&wifiEnable=1&wifichannel=0&securityMode=WPA2PSK&EncrypType=AES&WEPKey=&WPA2Key=" +
                    URLEncoder.encode(newPassword, "UTF-8") + "&wpsEnable=1&action=submit24";

            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            sendPost(routerUrl + ONLY_WIFI_24_CONFIGURATION, changeSsidAndPasswordRequest);
            requestHeader.remove("Content-Type");
        } catch (Exception e) {
            Log.e("Ampli", "ChangePassword", e);
            try {
                Thread.sleep(5000);
            } catch (Exception e2) {
                // DO NOTHING
            }
            throw new LoginExpiredException(e);
        }

    }

    @Override
    public void change5GWifiSsidPasswordAtOnce(String newSsid, String newPassword) throws LoginExpiredException {
        // change SSID and password
        try {
            // This form differs from the 2.4 GHz one: action=submit, and no wpsEnable field.
            String changeSsidAndPasswordRequest =
                    "ssidName=" + URLEncoder.encode(newSsid, "UTF-8") +
                            "&wifiVisible=1&wifiEnable=1&wifichannel=0&securityMode=WPA2PSK&EncrypType=AES&WPA2Key=" +
                            URLEncoder.encode(newPassword, "UTF-8") +
                            "&action=submit&WEPKey=";

            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            sendPost(routerUrl + ONLY_WIFI_5G_CONFIGURATION, changeSsidAndPasswordRequest).body();
            requestHeader.remove("Content-Type");
        } catch (Exception e) {
            Log.e("Ampli", "ChangePassword", e);
            try {
                Thread.sleep(5000);
            } catch (Exception e2) {
                // DO NOTHING
            }
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Returns the seen MAC plus two. For example, 00:11:22:33:44:ff becomes 00:11:22:33:45:01,
     * because the carry moves into the next octet.
     */
    private String getWifiMacFromRouterSeenMac(String seenMac) {
        // Remove ":" and we cast the String into Hex Bigint
        BigInteger mac = new BigInteger(seenMac.replace(":", ""), 16);
        mac = mac.add(BigInteger.ONE);
        mac = mac.add(BigInteger.ONE);
        String hex = mac.toString(16);
        // Restore the leading zeros lost by the numeric conversion
        while (hex.length() < 12) {
            hex = "0" + hex;
        }
        // Return Hex representation with ":"
        String toRet = hex.substring(0, 2)
                + ":" + hex.substring(2, 4)
                + ":" + hex.substring(4, 6)
                + ":" + hex.substring(6, 8)
                + ":" + hex.substring(8, 10)
                + ":" + hex.substring(10, 12);

        return MapDevice.trimMac(toRet);
    }

    /**
     * Returns the seen MAC plus one. For example, 00:11:22:33:44:55 becomes 00:11:22:33:44:56.
     */
    private String getWifiPlusMacFromRouterSeenMac(String seenMac) {
        // Remove ":" and we cast the String into Hex Bigint
        BigInteger mac = new BigInteger(seenMac.replace(":", ""), 16);
        mac = mac.add(BigInteger.ONE);

        String hex = mac.toString(16);
        // Restore the leading zeros lost by the numeric conversion
        while (hex.length() < 12) {
            hex = "0" + hex;
        }
        // Return Hex representation with ":"
        String toRet = hex.substring(0, 2)
                + ":" + hex.substring(2, 4)
                + ":" + hex.substring(4, 6)
                + ":" + hex.substring(6, 8)
                + ":" + hex.substring(8, 10)
                + ":" + hex.substring(10, 12);

        return MapDevice.trimMac(toRet);
    }

}
