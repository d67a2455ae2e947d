/*
 * Turns pages fetched from the router's web interface into app models and status values by
 * scanning them line by line for fixed JavaScript assignments or labels, or by parsing HTML tables
 * with Jsoup. Each public method is static, takes the whole page text and starts its own Scanner,
 * so the methods share no parsing state and can be called in any order. Most methods stop at the
 * first matching line, so only the first occurrence of a marker counts. The static model, firmware
 * and BSSID strings are read only by brasilBaseWifiInfoResponse, which reports them to Crashlytics
 * with a line count of a response.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import android.text.Html;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BasicNetworkDevice;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AskeyHguWebParser {

    /**
     * Read only by brasilBaseWifiInfoResponse as Crashlytics custom keys;
     * mapWifiBasicConfiguration declares its own local bssid, so it does not touch the field
     * below.
     */
    private static String model = "NOT-FOUND";
    private static String fwVersion = "NOT-FOUND";
    private static String bssid = "NOT-FOUND";

    /**
     * Builds one device per bracketed record in the line starting with "var deviceData=". Each
     * record needs at least seven comma-separated fields, and no field may contain a comma, or the
     * indexes shift or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static List<BasicNetworkDevice> mapDevicesNetworkMap(String html) {
        List<BasicNetworkDevice> devices = new ArrayList<BasicNetworkDevice>();
        ConnectionType connectionType;
        String initVar = "var deviceData=";
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith(initVar)) {
                //remove parenthesis
                String value = line.substring(0, line.length() - 2)
                        .replace(initVar, "")
                        .substring(1);
                // Non-greedy, so each match stops at the first closing bracket and captures one
                // inner record, such as "'1','a','b','c','WIFI','x','mac'".
                Pattern pattern = Pattern.compile("\\[(.*?)\\]");
                Matcher matcher = pattern.matcher(value);
                while (matcher.find()) {
                    String device = matcher.group(1);
                    String[] values = device.split("\\s*,\\s*");
                    // Quoted fields by index: 0 online flag (1 or 0), 4 connection type

                    BasicNetworkDevice baseDevice = new BasicNetworkDevice(
                            removeQuotesAndTrim(values[1]),
                            removeQuotesAndTrim(values[2]),
                            removeQuotesAndTrim(values[3]),
                            removeQuotesAndTrim(values[6]).toUpperCase()
                    );
                    // Integer.valueOf throws NumberFormatException if the flag is not numeric,
                    // which aborts the whole list.
                    baseDevice.setOnline(Integer.valueOf(removeQuotesAndTrim(values[0])) == 1);
                    // Any type text other than the two exact strings below, including differently
                    // cased ones, falls back to AMPLIFIER_WIFI.
                    connectionType = ConnectionType.AMPLIFIER_WIFI;
                    String connectionTypeValue = removeQuotesAndTrim(values[4]);

                    if ("Cable Ethernet".equals(connectionTypeValue)) {
                        connectionType = ConnectionType.ETHERNET;
                    } else if ("WIFI".equals(connectionTypeValue)) {
                        connectionType = ConnectionType.WIFI;
                    }
                    baseDevice.setConnectionType(connectionType);
                    System.out.println(baseDevice.toString());
                    devices.add(baseDevice);
                }
            }
        }
        return devices;
    }

    /**
     * Scans until all five values are found or the page ends, so a missing variable means reading
     * to the end. The Wi-Fi on flag is parsed only to end the scan early and is not set on the
     * result.
     */
    public static BaseWifi mapWifiBasicConfiguration(String html) {
        BaseWifi wifi = new BaseWifi();

        String wifiSSID = null;
        Boolean wifiOn = null;
        String guestSSID = null;
        Boolean guestOn = null;
        String bssid = null;

        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()
                && (wifiSSID == null || wifiOn == null
                || guestSSID == null || guestOn == null || bssid == null)) {

            String line = scanner.nextLine();
            String value;
            if (line.startsWith("var ssid = ")) {
                value = line.replace("var ssid = ", "").replace("'", "").trim();
                // Semicolons are not removed here, so two trailing characters are cut: "var ssid =
                // htmlDecode('Home');" becomes "htmlDecode(Home);", then "htmlDecode(Home", then
                // "Home".
                wifiSSID = value.substring(0, value.length() - 2).replace("htmlDecode(", "").trim();
            } else if (line.startsWith("var enbl = ")) {
                value = line.replace("var enbl = ", "").replace("'", "").replace(";", "").trim();
                wifiOn = Integer.valueOf(value).equals(1);
            } else if (line.startsWith("var ssid_2 = ")) {
                value = line.replace("var ssid_2 = ", "").replace("'", "").replace(";", "").trim();
                // Semicolons were already removed, so only the closing parenthesis is cut:
                // "htmlDecode('Guest');" becomes "htmlDecode(Guest)", then "Guest".
                guestSSID = value.substring(0, value.length() - 1).replace("htmlDecode(", "").trim();
            } else if (line.startsWith("var enbl_2 = ")) {
                value = line.replace("var enbl_2 = ", "").replace("'", "").replace(";", "").trim();
                guestOn = Integer.valueOf(value).equals(1);
            } else if (line.contains("BSSID:")) {
                // The BSSID is expected two lines below the label: the line right after it is
                // skipped and the next one, trimmed, is taken. NoSuchElementException is thrown if
                // those lines are missing.
                scanner.nextLine();
                bssid = scanner.nextLine().trim();
            }
        }
        scanner.close();
        try {
            // Only whether each value was found is logged, never the SSIDs or BSSID themselves;
            // any Crashlytics failure is ignored so parsing still returns.
            FirebaseCrashlytics.getInstance().log("mapWifiBasicConfiguration: length=" + html.length()
                    + ", wifiSsid=" + (wifiSSID != null)
                    + ", wifiOn=" + (wifiOn != null)
                    + ", guestSsid=" + (guestSSID != null)
                    + ", guestOn=" + (guestOn != null)
                    + ", bssid=" + (bssid != null));
        }
        catch (Exception ignored){}
        // Html.fromHtml turns entities such as "&amp;" left in the raw value into plain
        // characters.
        wifi.setWifiSsid(wifiSSID == null ? null : Html.fromHtml(wifiSSID).toString());
        wifi.setWifiGuestSsid(guestSSID == null ? null : Html.fromHtml(guestSSID).toString());
        wifi.setWifiGuestOn(guestOn);
        wifi.setBssid(bssid);
        return wifi;
    }

    /**
     * Returns null when no "var wpaPskKey = " line exists. Quotes and semicolons are removed from
     * the whole value, then the closing parenthesis is cut: "htmlDecode('abc');" gives "abc".
     */
    public static String mapWifiSecurityPassword(String html) {
        String pass = null;
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine() && pass == null) {
            String line = scanner.nextLine();
            if (line.startsWith("var wpaPskKey = ")) {
                pass = line.replace("var wpaPskKey = ", "").replace("'", "").replace(";", "").trim();

                pass = pass.substring(0, pass.length() - 1).replace("htmlDecode(", "").trim();
                break;
            }
        }
        return pass;
    }

    /**
     * Collects the text of every td without a class attribute, row by row; rows left with no cells
     * are dropped, so the result holds only value rows.
     */
    public static List<List<String>> mapTableRows(String html) {
        List<List<String>> valueNameRows = new ArrayList<>();
        Document doc = Jsoup.parse(html);
        Elements rows = doc.getElementsByTag("tr");
        for (Element row : rows) {
            List<String> cells = new ArrayList<>();
            for (Element tableData : row.getElementsByTag("td")) {
                // Cells with any class attribute, even an empty one, are skipped, so the column
                // indexes of a row count only unclassed cells.
                if (tableData.hasAttr("class")) {
                    continue;
                }
                //remove whitespaces and "&nbsp;"
                cells.add(tableData.text().trim().replace("\u00A0", ""));
            }
            if (cells.size() != 0) {
                valueNameRows.add(cells);
            }
        }
        return valueNameRows;
    }


    /**
     * Strips single quotes, then trims. Null is returned unchanged.
     */
    private static String removeQuotesAndTrim(String value) {
        return value != null
                ? value.replace("'", "").trim()
                : value;
    }

    /**
     * Defaults to true when the marker line is absent; only the first line carrying the marker
     * decides.
     */
    public static boolean mapTelephoneStatus(String html) {
        Scanner scanner = new Scanner(html);
        String tmpss;
        boolean telephoneStatus = true;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var tmpss = ' ss0_0 = ")) {
                tmpss = line;
                //ss0_0 = Disabled means the telephone line is off
                if (tmpss.contains("Disabled")) {
                    telephoneStatus = false;
                }
                break;
            }
        }
        return telephoneStatus;
    }

    /**
     * Whichever comes first decides: a gponUp line set to '0' means DISCONNECTED, an info[6] TX
     * line is classified by its RX power, and a page with neither stays GREAT.
     */
    public static FiberStatus mapFiberStatus(String html, RouterIntegration routerIntegration) {
        FiberStatus fiberStatus = FiberStatus.GREAT;
        Scanner scanner = new Scanner(html);
        String gponUp = "var gponUp=";
        String zero = "='0'";
        // The Chile flavor writes the assignment with a space before the equals sign, so both the
        // prefix and the zero test change together.
        if (Flavor.isChile()) {
            gponUp = "var gponUp =";
            zero = "= '0'";
        }
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith(gponUp) && line.contains(zero)) {
                Log.d("Fiber", line);
                fiberStatus = FiberStatus.DISCONNECTED;
                break;
            } else if (line.contains("info[6] = 'TX:") || line.contains("info[ 6] = 'TX:")) {
                Log.d("Fiber", line);
                // Takes the text from "RX:" onward: "info[6] = 'TX: 2.1 dBm RX: -18.5 dBm';"
                // leaves "-18.5". A line without "RX:" makes indexOf return -1 and substring
                // throws.
                String dBmString = line.substring(line.indexOf("RX:"))
                    .replace("RX:", "").replace("dBm", "").replace("'", "").replace(";", "").trim();
                Double dBm = Double.valueOf(dBmString);
                // The reading is stored on the integration before classification, so it is kept
                // even when the status ends up DISCONNECTED.
                routerIntegration.setLastReadedFiberPow(dBm);
                Log.d("Double dBm",""+dBm);
                // Readable range is -39 to -1 dBm: -40 or -0.5 gives DISCONNECTED, -32 gives
                // PROBLEM, and -18.5 stays GREAT.
                if (dBm > -1.0 || dBm < -39.0) {
                    fiberStatus = FiberStatus.DISCONNECTED;
                } else if (dBm < -30.0) {
                    fiberStatus = FiberStatus.PROBLEM;
                }
                break;
            }
        }
        return fiberStatus;
    }

    /**
     * Same markers and parsing as mapFiberStatus, but returns the RX text unparsed, or "0" when
     * the link is down or neither marker is found.
     */
    public static String mapFiberPower(String html) {
        Scanner scanner = new Scanner(html);
        String gponUp = "var gponUp=";
        String zero = "='0'";
        if (Flavor.isChile()) {
            gponUp = "var gponUp =";
            zero = "= '0'";
        }
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith(gponUp) && line.contains(zero)) {
                Log.d("Fiber", line);
                return "0";
            } else if (line.contains("info[6] = 'TX:") || line.contains("info[ 6] = 'TX:")) {
                Log.d("Fiber", line);
                String dBm = line.substring(line.indexOf("RX:")).replace("RX:", "").replace("dBm", "").replace("'", "").replace(";", "").trim();
                Log.d("dBm", dBm);
                return dBm;
            }
        }
        return "0";
    }

    /**
     * The model is on the line after the "Board ID:" label, with td tags removed. A page without
     * the label throws RuntimeException, and a label on the last line throws
     * NoSuchElementException.
     */
    public static String mapModel(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("Board ID:")) {
                return scanner.nextLine().replace("<td>", "").replace("</td>", "").trim();
            }
        }
        throw new RuntimeException("Model not found");
    }

    /**
     * Fills the four slots in page order from the PASS and FAIL cells and stops after the fourth
     * result; fewer results leave the remaining slots false.
     */
    public static boolean[] mapConnectedEthernet(String html, boolean hpnaEnabled) {
        boolean[] ethernetStatus = new boolean[4];
        Scanner scanner = new Scanner(html);
        int index = 0;
        Log.d("mapConnectedEthernet",html);
        while (scanner.hasNextLine() && index != 4) {
            String line = scanner.nextLine();

            //td><b> <font color='red'>FAIL
            if (line.contains("<td><b> <font color='red'>FAIL")) {
                Log.d("mapConnectedEthernet","red");
                ethernetStatus[index] = false;
                index++;
            } //<td><b> <font color='green'>PASS</td></tr>
            else if (line.contains("<td><b> <font color='green'>PASS")) {
                Log.d("mapConnectedEthernet","green");
                ethernetStatus[index] = true;
                index++;
            }
        }
        Log.d("mapConnectedEthernet", "isHpna: "+hpnaEnabled);
        Log.d("mapConnectedEthernet", "before hpna "+ethernetStatus[0]+ethernetStatus[1]+ethernetStatus[2]+ethernetStatus[3]);

        // With HPNA on, the first result is dropped and the rest move one slot left, the last slot
        // set false: [F,T,T,F] becomes [T,T,F,false].
        if(hpnaEnabled) {
            boolean[] ethernetStatusHpna = new boolean[4];
            //l'ethernet 0 seria el hpna
            ethernetStatusHpna[0] = ethernetStatus[1];
            ethernetStatusHpna[1] = ethernetStatus[2];
            ethernetStatusHpna[2] = ethernetStatus[3];
            ethernetStatusHpna[3] = false;
            Log.d("mapConnectedEthernet", "hpna "+ethernetStatusHpna[0]+ethernetStatusHpna[1]
                                     +ethernetStatusHpna[2] +ethernetStatusHpna[3]);
            return ethernetStatusHpna;
        }
        else{
            Log.d("mapConnectedEthernet", "noHpna "+ethernetStatus.toString());
            return ethernetStatus;
        }
    }

    /**
     * Maps eth1 to eth3 onto slots 0 to 2, so slot 3 is never set and stays false.
     */
    public static boolean[] mapAskeyHpnaConnectedEthernet(String html) {
        boolean[] ethernetStatus = new boolean[4];
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Lines naming ports in a port-mirror setting or as select options are skipped, so
            // they are not mistaken for port status rows.
            if (line.contains("currentMirrorLanPort") || line.contains("option")) {
                continue;
            }else if (line.contains("eth1")) {
                // The status is read three lines below the port name, after two skipped lines; a
                // later line with the same port name overwrites the earlier value.
                scanner.nextLine();
                scanner.nextLine();
                ethernetStatus[0] = scanner.nextLine().contains("PASS");
            }else if (line.contains("eth2")) {
                scanner.nextLine();
                scanner.nextLine();
                ethernetStatus[1] = scanner.nextLine().contains("PASS");
            }else if (line.contains("eth3")) {
                scanner.nextLine();
                scanner.nextLine();
                ethernetStatus[2] = scanner.nextLine().contains("PASS");
            }
        }
        return ethernetStatus;
    }

    /**
     * Same layout as the HPNA variant, but eth0 to eth3 map onto slots 0 to 3.
     */
    public static boolean[] mapMitrastarConnectedEthernet(String html) {
        boolean[] ethernetStatus = new boolean[4];
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("currentMirrorLanPort") || line.contains("option")) {
                continue;
            }else if (line.contains("eth0")) {
                scanner.nextLine();
                scanner.nextLine();
                ethernetStatus[0] = scanner.nextLine().contains("PASS");
            }else if (line.contains("eth1")) {
                scanner.nextLine();
                scanner.nextLine();
                ethernetStatus[1] = scanner.nextLine().contains("PASS");
            }else if (line.contains("eth2")) {
                scanner.nextLine();
                scanner.nextLine();
                ethernetStatus[2] = scanner.nextLine().contains("PASS");
            }else if (line.contains("eth3")) {
                scanner.nextLine();
                scanner.nextLine();
                ethernetStatus[3] = scanner.nextLine().contains("PASS");
            }
        }
        return ethernetStatus;
    }

    /**
     * Counts the response lines, then sets the same Crashlytics keys in both branches; only the
     * mapInfoHTML value and the log tag tell success from failure.
     */
    public static void brasilBaseWifiInfoResponse(String response, boolean mapInfoOK, RouterIntegration routerIntegration) {

        Scanner scanner = new Scanner(response);
        // The router IP is built as the network prefix plus "1", the first host address of that
        // prefix.
        String ip = routerIntegration.getNetworkStringPrefix() + "1";
        int linesResultOK = 0;
        while (scanner.hasNextLine()) {
            scanner.nextLine();
            linesResultOK++;
        }

        // Any exception from Crashlytics is swallowed so reporting never interrupts the caller.
        try {

            if (mapInfoOK) {
                FirebaseCrashlytics.getInstance().setCustomKey("mapInfoHTML", "Response_OK");
                FirebaseCrashlytics.getInstance().setCustomKey("Model", model);
                FirebaseCrashlytics.getInstance().setCustomKey("Ip", ip);
                FirebaseCrashlytics.getInstance().setCustomKey("ModelLog", fwVersion);
                FirebaseCrashlytics.getInstance().setCustomKey("Bssid", bssid);
                FirebaseCrashlytics.getInstance().setCustomKey("Lines", linesResultOK);
                Log.d("LinesOK", String.valueOf(linesResultOK));
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("mapInfoHTML", "Response_NOK");
                FirebaseCrashlytics.getInstance().setCustomKey("Model", model);
                FirebaseCrashlytics.getInstance().setCustomKey("Ip", ip);
                FirebaseCrashlytics.getInstance().setCustomKey("ModelLog", fwVersion);
                FirebaseCrashlytics.getInstance().setCustomKey("Bssid", bssid);
                FirebaseCrashlytics.getInstance().setCustomKey("Lines", linesResultOK);
                Log.d("LinesNOK", String.valueOf(linesResultOK));
            }
        }
        catch(Exception ex){}
    }

}
