/*
 * Pulls router details out of HTML and text pages served by the router's web interface. Each
 * method takes the raw page as a string and either scans it line by line with a Scanner, looking
 * for a fixed marker, or parses it with Jsoup and walks tags. The methods are independent of each
 * other. The exception is mapHguInfoForFabric, which writes the static model, fwVersion and bssid
 * fields and then sends them to Crashlytics. Those fields keep their values between calls.
 */
package com.lordalin.es.miwifi.router.implementation.routers.parsers;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.models.MapDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Scanner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HguWebParser {

    /**
     * Static and shared by every call of mapHguInfoForFabric. "NOT-FOUND" stays until some page
     * supplies a matching line, and a later page without the line leaves the earlier value in
     * place.
     */
    private static String model="NOT-FOUND";
    private static String fwVersion="NOT-FOUND";
    private static String bssid="NOT-FOUND";



    /**
     * Every input tag that has a name attribute adds its value, normalised by MapDevice.trimMac,
     * in document order. Inputs without a name are skipped, and an empty page gives an empty list.
     */
    public static List<String> mapBlockedDevices(String theDeviceTable) {
        List<String> blockedDevices = new ArrayList<>();
        Document doc = Jsoup.parse(theDeviceTable);
        // select all the devices
        Elements inputs = doc.getElementsByTag("input");
        for (Element elem : inputs) {
            if(elem.hasAttr("name"))
                blockedDevices.add( MapDevice.trimMac (elem.attr("value")) );
        }
        return blockedDevices;
    }

    /**
     * Returns the cell from the line after the last marker line that matches, or null when no
     * marker appears. Later matches overwrite earlier ones because the loop never breaks.
     */
    public static String mapSecond5gBssid(String theWifiTabAdvanced) {
        String second5gBssid = null;

        java.util.Scanner scanAdvanced = new  java.util.Scanner(theWifiTabAdvanced);
        while (scanAdvanced.hasNextLine()) {
            String line = scanAdvanced.nextLine();
            //searching for VAP2 5G Max Station Number => wlMaxAssoc_wl1v1
            // or for VAP 5G Max Station Number of User Profile => wlMaxAssoc_wifi1
            if (  line.contains("wlMaxAssoc_wl1v1") || line.contains("wlMaxAssoc_wifi1" )  ){
                String mac = scanAdvanced.nextLine(); // the next line holds the BSSID cell

                // Only these literal tag strings are removed. Note the trailing space in the
                // closing pattern, so other surrounding text stays in the result.
                mac = mac.replace("<td>", "");
                mac = mac.replace("</td></tr> " , "");

                second5gBssid = mac;

            }
        }
        return second5gBssid;
    }

    /**
     * Returns the first bssid element's content in upper case. If the page has no bssid tag, the
     * result is an empty string.
     */
    public static String mapEconetSecond5gBssid (String theFwParams){
        String bssid = "";

        Document doc = Jsoup.parse(theFwParams);
        Elements elements = doc.getElementsByTag("bssid");
        for (Element t : elements) {
            // String.valueOf on a Jsoup Element gives its outer HTML, tags included, so the tags
            // have to be stripped below.
            bssid = String.valueOf(t);
            Log.d("Parser", bssid);
            break;
        }
        // These patterns match the tag followed by a line break and one space, and a line break
        // before the closing tag. Any other layout leaves the tags in the value.
        bssid = bssid.replace( "<bssid>\n "  , "");
        bssid = bssid.replace("\n</bssid>"  , "");
        bssid = bssid.toUpperCase();
        return bssid;
    }

    /**
     * Keeps the last line that matches, with the label markup and the closing li removed and the
     * result trimmed. Returns "UNDEFINED" when nothing matches.
     */
    public static String mapHpnaBrasilSecond5gBssid(String devStatusWifi){
        String bssid5g="UNDEFINED";
        java.util.Scanner scanAdvanced = new  java.util.Scanner(devStatusWifi);
        while (scanAdvanced.hasNextLine()) {
            String line = scanAdvanced.nextLine();
            if (  line.contains("<li class=\"left_table\">BSSID:</li><li class=\"right_table\">")){
                bssid5g = line.replace("<li class=\"left_table\">BSSID:</li><li class=\"right_table\">","");
                bssid5g = bssid5g.replace("</li>","");
                bssid5g = bssid5g.trim();
            }
        }
        return bssid5g;
    }

    /**
     * Turns each tr into a list of its td texts. Cells that carry any class attribute are left
     * out, and rows that keep no cells are dropped. So for a tr whose cells are class="x" A and a
     * plain B, the row is just ["B"].
     */
    public static List<List<String>> mapTableRows(String theLanTable) {

        List<List<String>> tableRows;
        tableRows=new ArrayList<>();

        Document doc = Jsoup.parse(theLanTable);

        // select all table rows
        Elements tableBody = doc.getElementsByTag("tr");
        for (Element row : tableBody) {
            // select fields
            List <String> rowFields= new ArrayList<>();
            // getElementsByTag searches all descendants, so cells of a table nested inside this
            // row are collected too.
            Elements tds = row.getElementsByTag("td");
            for (Element field : tds) {
                if (field.hasAttr("class"))
                    continue;
                String theField = field.text();
                theField = theField.trim();
                // String.trim does not treat U+00A0 as whitespace, so non-breaking spaces are
                // removed separately after trimming.
                theField = theField.replace("\u00a0","");
                rowFields.add(theField);
            }
            if (rowFields.size()==0)
                continue;
            tableRows.add(rowFields);
        }

        return tableRows;
    }

    /**
     * Collects up to 20 keys in page order. Slots after the last key found stay null, so callers
     * must stop at the first null.
     */
    public static String[] mapSessionKeyFromAdvancedWeb(String theAdvancedWebEdit) {
        String[] sessionKeys=new String[20];
        int counter = 0;
        Scanner webStraw = new Scanner(theAdvancedWebEdit);
        while (webStraw.hasNextLine() && counter < sessionKeys.length) {
            String line = webStraw.nextLine();
            if (line.contains("'&sessionKey=")){
                // the key sits in the first single-quoted value of the line
                int index = line.indexOf("'");
                // From the first single quote up to the next one. For example,
                // x='&sessionKey=123'; gives "&sessionKey=123", and the replace below leaves
                // "123".
                String sessionKey = line.substring(index+1,line.indexOf("'",index+2));
                sessionKey = sessionKey.replace("&sessionKey=","");
                sessionKeys[counter] = sessionKey;
                counter++;
            }
        }
        return sessionKeys;
    }

    /**
     * Uses only the first matching line. For example, var sessionKey='123'; becomes "123" once the
     * prefix, quotes and semicolon are removed and the result is trimmed. Returns null if the line
     * is absent.
     */
    public static String mapSessionKeyFromAdvancedWebSecurity(String theAdvancedWifiEdit) {
        String sessionKey=null;
        Scanner webStraw = new Scanner(theAdvancedWifiEdit);
        while (webStraw.hasNextLine()) {
            String line = webStraw.nextLine();
            if (line.contains("var sessionKey=")){
                sessionKey = line.replace("var sessionKey=","");
                sessionKey = sessionKey.replace("'","");
                sessionKey = sessionKey.replace(";","");
                sessionKey = sessionKey.trim();
                break;
            }
        }
        return sessionKey;
    }

    /**
     * Returns 0 when the variable never appears. For example, var wlCurrentChannel = '36'; yields
     * 36.
     */
    public static int mapChannelNumber(String theFrequencies) {
        int channel =0 ;
        Scanner webStraw = new Scanner(theFrequencies);
        while (webStraw.hasNextLine()) {
            String line = webStraw.nextLine();
            if (line.contains("var wlCurrentChannel = ")  ){
                String lineChannel = line;
                lineChannel = lineChannel.replace("var wlCurrentChannel = ", "");
                lineChannel = lineChannel.replace("'","");
                lineChannel = lineChannel.replace(";","");
                lineChannel = lineChannel.trim();
                // Integer.valueOf throws NumberFormatException to the caller if the cleaned text
                // is not a plain integer.
                channel = Integer.valueOf(lineChannel);
                break;
            }
        }
        return channel;
    }


    /**
     * The version is taken from the line after the first "Software Version" label. Jsoup parses
     * that line only to drop its tags and keep its text. Returns null if the label is absent.
     */
    public static String mapFirmwareVersion(String theFwField) {
        String fwVersion = null;
        Scanner webStraw = new Scanner(theFwField);
        while (webStraw.hasNextLine()) {
            String line = webStraw.nextLine();
            // SW version
            if (line.contains("Software Version")  ){
                line = webStraw.nextLine();
                Document doc = Jsoup.parse(line);
                fwVersion=doc.text();
                fwVersion=fwVersion.trim();
                break;
            }
        }
        return fwVersion;
    }

    /**
     * Reads model, firmware version, LAN MAC and GPON serial number from three markup variants:
     * span ids, Portuguese labels with literal accented letters, and the same labels written as
     * numeric HTML entities. The values are then sent as Crashlytics custom keys.
     */
    public static void mapHguInfoForFabric(String rawFwParamsTable , boolean isLogged, boolean isNotFound , RouterIntegration routerInfo){
        java.util.Scanner sc = new java.util.Scanner(rawFwParamsTable);
        // Counts every line read. The total is reported as "Lines" only in the first two reporting
        // branches.
        int lineCounter=0;
        String ip ;
        // Local, unlike model, fwVersion and bssid, so it resets to "NOT_FOUND" on every call. It
        // is reported only in the final branch.
        String gpon = "NOT_FOUND";
        // The router address is formed by appending "1" to the prefix from routerInfo.
        ip = routerInfo.getNetworkStringPrefix()+"1";
        // There is no break, so every line is checked against all patterns. When a later line
        // matches the same field, it replaces the earlier value.
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            lineCounter++;

            if (line.contains("id='MLG_Model'")){
                model = line.replace("<td class=\"firstChild\"><strong><span id='MLG_Model'></span></strong></td><td>","");
                model = model.replace("</td>","");
                model = model.trim();
            }

            if (line.contains("id='MLG_SW_Version'")){
                fwVersion = line.replace("<td class=\"firstChild\"><strong><span id='MLG_SW_Version'></span></strong></td><td>","");
                fwVersion = fwVersion.replace("</td>","");
                fwVersion = fwVersion.trim();
            }

            if (line.contains("id='MLG_LAN_MAC_Address'")){
                bssid= line.replace("<td class=\"firstChild\"><strong><span id='MLG_LAN_MAC_Address'></span></strong></td><td>","");
                bssid = bssid.replace("</td>","");
                bssid = bssid.trim();
            }

            if (line.contains("<strong>Modelo:</strong>")){
                model = line.replace("<td class=\"firstChild\"><strong>Modelo:</strong></td><td>","");
                model = model.replace("</td>","");
                model = model.trim();
            }

            if (line.contains("<strong>Versão do Software:</strong>")){
                fwVersion = line.replace("<td class=\"firstChild\"><strong>Versão do Software:</strong></td><td>","");
                fwVersion = fwVersion.replace("</td>","");
                fwVersion = fwVersion.trim();
            }
            if (line.contains("<strong>Endereço MAC da LAN:</strong>")){
                bssid = line.replace("<td class=\"firstChild\"><strong>Endereço MAC da LAN:</strong></td><td>","");
                bssid = bssid.replace("</td>","");
                bssid = bssid.trim();
            }

            if (line.contains("<strong>Vers&#227;o do Software:</strong>")){
                fwVersion = line.replace("<td class=\"firstChild\"><strong>Vers&#227;o do Software:</strong></td><td>","");
                fwVersion = fwVersion.replace("</td>","");
                fwVersion = fwVersion.trim();
            }
            if (line.contains("<strong>Endere&#231;o MAC da LAN:</strong>")){
                bssid = line.replace("<td class=\"firstChild\"><strong>Endere&#231;o MAC da LAN:</strong></td><td>","");
                bssid = bssid.replace("</td>","");
                bssid = bssid.trim();
            }

            if (line.contains("<strong>N&#250;mero de S&#233;rie GPON:</strong>")){
                gpon = line.replace("<td class=\"firstChild\"><strong>N&#250;mero de S&#233;rie GPON:</strong></td><td>","");
                gpon = gpon.replace("</td>","");
                gpon = gpon.trim();
            }
        }

        // Any exception thrown while reporting is caught and ignored, so reporting can never fail
        // the caller.
        try {

            // isLogged takes priority. isNotFound only picks between the two remaining status
            // values when isLogged is false.
            if (isLogged) {
                FirebaseCrashlytics.getInstance().setCustomKey("myVivoBox", "Login_OK");
                FirebaseCrashlytics.getInstance().setCustomKey("Model", model);
                FirebaseCrashlytics.getInstance().setCustomKey("Ip", ip);
                FirebaseCrashlytics.getInstance().setCustomKey("ModelLog", fwVersion);
                FirebaseCrashlytics.getInstance().setCustomKey("Bssid", bssid);
                FirebaseCrashlytics.getInstance().setCustomKey("Lines", lineCounter);
            }else if (!isNotFound) {
                FirebaseCrashlytics.getInstance().setCustomKey("myVivoBox", "Login_NOK");
                FirebaseCrashlytics.getInstance().setCustomKey("Model", model);
                FirebaseCrashlytics.getInstance().setCustomKey("Ip", ip);
                FirebaseCrashlytics.getInstance().setCustomKey("ModelLog", fwVersion);
                FirebaseCrashlytics.getInstance().setCustomKey("Bssid", bssid);
                FirebaseCrashlytics.getInstance().setCustomKey("Lines", lineCounter);

            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("myVivoBox", "varSid_notFound");
                FirebaseCrashlytics.getInstance().setCustomKey("Model", model);
                FirebaseCrashlytics.getInstance().setCustomKey("Ip", ip);
                FirebaseCrashlytics.getInstance().setCustomKey("ModelLog", fwVersion);
                FirebaseCrashlytics.getInstance().setCustomKey("Bssid", bssid);
                FirebaseCrashlytics.getInstance().setCustomKey("Gpon", gpon);

            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns the first WAN MAC found in any of the three label formats, trimmed and upper-cased.
     * Returns "UNDEFINED" if none is present.
     */
    public static String mapBrasilWanMac(String wanTable) {
        String wanMac="UNDEFINED";
        java.util.Scanner scanAdvanced = new  java.util.Scanner(wanTable);
        while (scanAdvanced.hasNextLine()) {
            String line = scanAdvanced.nextLine();
            if (  line.contains("<strong>Endereço MAC da WAN:</strong>")){
                wanMac = line.replace("<td class=\"firstChild\"><strong>Endereço MAC da WAN:</strong></td><td>","");
                wanMac = wanMac.replace("</td>","");
                wanMac = wanMac.trim().toUpperCase();
                break;
            }
            else if (  line.contains("<strong>Endere&#231;o MAC da WAN:</strong>")){
                wanMac = line.replace("<td class=\"firstChild\"><strong>Endere&#231;o MAC da WAN:</strong></td><td>","");
                wanMac = wanMac.replace("</td>","");
                wanMac = wanMac.trim();
                wanMac = wanMac.toUpperCase();
                break;
            }
            else if (line.contains("<strong><span id='MLG_WAN_MAC_Address'></span></strong>")){
                wanMac = line.replace("<td class=\"firstChild\"><strong><span id='MLG_WAN_MAC_Address'></span></strong></td><td>","");
                wanMac = wanMac.replace("</td>","");
                wanMac = wanMac.trim().toUpperCase();
                break;
            }


        }
        return wanMac;
    }
}
