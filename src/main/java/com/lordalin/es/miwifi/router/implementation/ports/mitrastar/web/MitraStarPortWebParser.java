/*
 * Static helpers that scrape the port's admin pages. Station tables and SSID input values are read
 * with jsoup, and passwords are pulled line by line from inline script variables. The enabled
 * flags are read from the line that follows a script function header. Missing markup surfaces as
 * exceptions, which the callers in MitraStarPortWebAccess catch.
 */
package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web;

import android.net.Uri;
import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Scanner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class MitraStarPortWebParser {

    public static Collection<? extends WirelessStation> mapNetworkDevices(String body, String className) {
        List<WirelessStation> devices = new ArrayList<>();
        // Takes the first element with the given class and skips its first row as the header. If
        // no element has that class, get(0) throws.
        Elements trList = Jsoup.parse(body).getElementsByClass(className).get(0).getElementsByTag("tr");
        for (int i = 1; i < trList.size(); i++) {
            // A row with an empty second cell is only logged; otherwise a station is built from
            // cell 0 and the IP in cell 1. A row with fewer than two cells throws.
            if (trList.get(i).getElementsByTag("td").get(1).text().equals("")) {
                Log.d("AmpliMapHelper", trList.get(i).getElementsByTag("td").get(0).text() + " IP = NULL");
            } else {
                devices.add(new WirelessStation(
                        trList.get(i).getElementsByTag("td").get(0).text(),
                        true,
                        true,
                        null,
                        null,
                        trList.get(i).getElementsByTag("td").get(1).text() // IP
                ));
            }
        }
        return devices;
    }

    public static BaseWifi[] mapBothWifiConfiguration(String body) {
        Scanner sc = new Scanner(body);
        String password5G = null;
        String password24G = null;
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            // This check never matches the 2.4 GHz line, because 'wifi24_' follows 'var ' there. A
            // later matching line overwrites an earlier one.
            if (line.contains("var securitypassWPA2")) {
                // securitypassWPA2
                // wifi24_securitypassWPA2
                if  ((Flavor.isColombia() || Flavor.isPeru()) && line.contains("var securitypassWPA2=decodeURIComponent(")) {
                    // Strips the decodeURIComponent( wrapper, the quotes and ');' and then
                    // percent-decodes the rest, so decodeURIComponent("a%20b"); yields 'a b'.
                    password5G = Uri.decode(line.trim().replace("var securitypassWPA2=decodeURIComponent(", "").replace("\"", "").replace(");", ""));
                } else {
                    // Plain form: var securitypassWPA2="pw"; becomes pw, and any quote inside the
                    // value is removed as well.
                    password5G = line.trim().replace("var securitypassWPA2=", "").replace("\"", "").replace(";", "");
                }
            } else if (line.contains("var wifi24_securitypassWPA2")) {
                if ((Flavor.isColombia() || Flavor.isPeru()) && line.contains("var wifi24_securitypassWPA2=decodeURIComponent(")) {
                    password24G = Uri.decode(line.trim().replace("var wifi24_securitypassWPA2=decodeURIComponent(", "").replace("\"", "").replace(");", ""));
                } else {
                    password24G = line.trim().replace("var wifi24_securitypassWPA2=", "").replace("\"", "").replace(";", "");
                }
            }
        }
        Document jsoupDoc = Jsoup.parse(body);
        // The SSIDs come from the value attributes of the ssidname and wifi24_ssidname inputs; a
        // page without either one throws.
        String ssid5G = jsoupDoc.getElementById("ssidname").attr("value");
        String ssid24G = jsoupDoc.getElementById("wifi24_ssidname").attr("value");
        BaseWifi baseWifi24G = new BaseWifi();
        baseWifi24G.setWifiPassword(password24G);
        baseWifi24G.setWifiSsid(ssid24G);

        BaseWifi baseWifi5G = new BaseWifi();
        baseWifi5G.setWifiPassword(password5G);
        baseWifi5G.setWifiSsid(ssid5G);
        return new BaseWifi[]{baseWifi24G, baseWifi5G};
    }

    public static BaseWifi mapOnly24WifiConfiguration(String body) {
        Scanner sc = new Scanner(body);
        String password24G = null;
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            // This page writes spaces around '=', unlike the both-bands page.
            if (line.contains("var securitypassWPA2")) {
                // securitypassWPA2
                if ((Flavor.isColombia() || Flavor.isPeru()) && line.contains("var securitypassWPA2 = decodeURIComponent(")) {
                    // var securitypassWPA2 = decodeURIComponent("<password>");
                    password24G = Uri.decode(line.trim().replace("var securitypassWPA2 = decodeURIComponent(\"", "").replace("\"", "").replace(");", ""));
                } else if (!Flavor.isColombia()) {
                    // var securitypassWPA2 = "<password>";
                    password24G = line.trim().replace("var securitypassWPA2 = ", "").replace("\"", "").replace(";", "");
                    // Only the plain form stops the scan. Under the Colombia flavor a plain-form
                    // line is not read at all.
                    break;
                }
            }
        }
        Document jsoupDoc = Jsoup.parse(body);
        // The 2.4 GHz-only page names its SSID input ssidname.
        String ssid24G = jsoupDoc.getElementById("ssidname").attr("value");
        BaseWifi baseWifi24G = new BaseWifi();
        baseWifi24G.setWifiPassword(password24G);
        baseWifi24G.setWifiSsid(ssid24G);
        return baseWifi24G;
    }

    public static boolean mapSysInfoNormalWifiEnabled(String body) {
        Scanner sc = new Scanner(body);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            // The flag sits two lines below the function header, so the line in between is
            // skipped. The result is true only when that second line contains var enbl = '1';.
            if (line.contains("function showWLAN()")) {
                sc.nextLine(); // one more line
                line = sc.nextLine();
                return line.contains("var enbl = '1';");
            }
        }
        // Thrown when the header is absent; getBothBaseWifiConfiguration catches it and returns
        // partial data.
        throw new RuntimeException("NormalWifiEnabled not found");
    }

    public static boolean mapSysInfoWifiPlusEnabled(String body) {
        Scanner sc = new Scanner(body);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            // Same scan as the normal Wi-Fi flag, but for the show5GWLAN() function.
            if (line.contains("function show5GWLAN()")) {
                sc.nextLine(); // one more line
                line = sc.nextLine();
                return line.contains("var enbl = '1';");
            }
        }
        throw new RuntimeException("NormalWifiEnabled not found");
    }
}
