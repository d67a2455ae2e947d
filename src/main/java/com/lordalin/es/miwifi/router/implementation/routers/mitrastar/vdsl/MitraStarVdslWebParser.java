/*
 * Turns HTML and script text from a router's web pages into app models and plain values: firmware
 * and model strings, connected devices, Wi-Fi credentials, channels, LAN and line status, blocked
 * MACs, voice status and session values. Every method is static and works only on the text it is
 * given, except that many branch on the global Flavor, so the same page can parse differently per
 * flavor. Most methods scan the text line by line with a Scanner and then read either the line
 * after a marker or a single line parsed with Jsoup. Missing data gives null, a partly filled
 * BaseWifi, 0 or a RuntimeException, depending on the method. fillGuestInfo adds guest fields to a
 * BaseWifi the caller already holds.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.net.Uri;
import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MitraStarVdslWebParser {

    /**
     * Log tag used only by getParentalControlIndexForMac.
     */
    private static final String TAG = "MitraStarVdslWebParser";

    /**
     * Returns the trimmed line that follows the firmware version marker
     * @param html The HTML where the value is located
     * @return The firmware version, or null if it is not found
     */
    public static String mapFirmwareVersion(String html){
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("id='MLG_FirmwareVersion_ConnectionStatus'")){
                // The value sits on the line after the marker. If the marker is the last line,
                // Scanner.nextLine throws NoSuchElementException instead of returning null.
                return scanner.nextLine().trim();
            }
        }
        return null;
    }

    /**
     * Uses the same next-line scheme as mapFirmwareVersion, but the marker is the plain text
     * "Firmware Version". It returns the trimmed line after the first line containing it, or null
     * if no line does.
     */
    public static String mapFirmwareVersionNewFirmware(String html){
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("Firmware Version")){
                return scanner.nextLine().trim();
            }
        }
        return null;
    }

    /**
     * Returns the trimmed line after the first model-name span, or null if there is none. The
     * value is not parsed from the span itself.
     */
    public static String mapModel(String html){
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("<span id='ModelName_ConnectionStatus'>")){
                return scanner.nextLine().trim();
            }
        }
        return null;
    }

    /**
     * Each line holding an i_device span becomes one device, and a page with none gives an empty
     * list. The onclick text, once its nodeClicked(' prefix is removed, is cut at the &IP=, &MAC=
     * and &LinkLocal= markers. If any marker is missing, indexOf gives -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    public static List<MapDevice> mapNetworkMap(String html){
        List<MapDevice> devices = new ArrayList<>();

        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("<span class=\"i_device\">")){
                Element element = Jsoup.parse(line);
                Elements elements = element.getElementsByTag("a");
                // Jsoup's Elements.attr returns the attribute of the first matched element that
                // has it, or an empty string.
                String controlPanelLink = elements.attr("onclick");
                controlPanelLink = controlPanelLink.replace("nodeClicked('", "");
                int nameIndex, ipIndex, macIndex;

                // The names are offset: nameIndex is where &IP= starts and so ends the hostname.
                // ipIndex is where &MAC= starts, and macIndex is where &LinkLocal= starts.
                nameIndex = controlPanelLink.indexOf("&IP=");
                ipIndex = controlPanelLink.indexOf("&MAC=");
                macIndex = controlPanelLink.indexOf("&LinkLocal=");

                ConnectionType connectionType;
                // The type comes from whether the text i_wifi appears anywhere on the line. Every
                // other device counts as Ethernet.
                if(line.contains("i_wifi")){
                    connectionType = ConnectionType.WIFI;
                }else{
                    connectionType = ConnectionType.ETHERNET;
                }

                devices.add(MapDeviceBuilder.newBuilder()
                        .setIsOnline(true)
                        .setHostname(controlPanelLink.substring(0, nameIndex))
                        .setIp(controlPanelLink.substring(nameIndex + 4, ipIndex))
                        .setMac(controlPanelLink.substring(ipIndex + 5, macIndex))
                        .setConnectionType(connectionType)
                        .createMapDevice());
            }
        }

        return devices;
    }

    /**
     * The flavor picks which input names hold the SSID and key: Original* for CHILE and COLOMBIA,
     * Old* for ARGENTINA, PERU and BRASIL. Any other flavor throws before scanning starts. Each
     * matching line overwrites the previous value, so the last match wins. Fields never matched
     * keep whatever BaseWifi starts with.
     */
    public static BaseWifi mapWifiInfo(String html){
        BaseWifi wifi = new BaseWifi();

        Scanner scanner = new Scanner(html);
        String essidFlag, passwordFlag;
        String bssidFlag = "BSSID:";
        switch (Flavor.currentFlavor()){
            case CHILE:
            case COLOMBIA:
                essidFlag = "NAME=\"OriginalESSID\"";
                passwordFlag = "NAME=\"OriginalWLANCfgPSK\"";
                break;
            case ARGENTINA:
            case PERU:
            case BRASIL:
                essidFlag = "NAME=\"OldESSID\"";
                passwordFlag = "NAME=\"OldWLANCfgPSK\"";
                break;
            default:
                throw new RuntimeException("Flavour not defined");
        }

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Because this is an else-if chain, a line that carries both the SSID and the key
            // marker sets only the SSID.
            if(line.contains(essidFlag)){
                Element element = Jsoup.parse(line);
                Elements elements = element.getElementsByTag("INPUT");
                String ssid = elements.attr("value");
                wifi.setWifiSsid(ssid);
            }
            else if(line.contains(passwordFlag)) {
                Element element = Jsoup.parse(line);
                Elements elements = element.getElementsByTag("INPUT");
                String password = elements.attr("value");
                wifi.setWifiPassword(password);
            }
            else if(line.contains(bssidFlag) || line.contains("BSSID :")) {
                Element element = Jsoup.parse(line);
                Elements elements = element.getElementsByClass("right_table");
                String bssid = elements.text();
                wifi.setBssid(bssid);
            }
        }

        return wifi;
    }

    /**
     * Parses like mapWifiInfo, but accepts both the Original* and the Old* input names whatever
     * the flavor. So it never throws for an unknown flavor.
     */
    public static BaseWifi mapWifiInfoColombiaV2(String html) {
        BaseWifi wifi = new BaseWifi();

        Scanner scanner = new Scanner(html);
        String bssidFlag = "BSSID:";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("NAME=\"OriginalESSID\"") || line.contains("NAME=\"OldESSID\"")) {
                Element element = Jsoup.parse(line);
                Elements elements = element.getElementsByTag("INPUT");
                String ssid = elements.attr("value");
                wifi.setWifiSsid(ssid);
            } else if (line.contains("NAME=\"OriginalWLANCfgPSK\"") || line.contains("NAME=\"OldWLANCfgPSK\"")) {
                Element element = Jsoup.parse(line);
                Elements elements = element.getElementsByTag("INPUT");
                String password = elements.attr("value");
                wifi.setWifiPassword(password);
            } else if (line.contains(bssidFlag) || line.contains("BSSID :")) {
                Element element = Jsoup.parse(line);
                Elements elements = element.getElementsByClass("right_table");
                String bssid = elements.text();
                wifi.setBssid(bssid);
            }
        }

        return wifi;
    }

    /**
     * Reads lowercase input fields named SSID and PreSharedKey. The flavor is checked again on
     * every line.
     */
    public static BaseWifi mapWifiPlusInfo(String html){
        BaseWifi wifi = new BaseWifi();
        Scanner scanner = new Scanner(html);
        String bssidFlag = "BSSID:";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(Flavor.isPeru()){
                // For PERU the three fragments only need to appear somewhere on the line, in any
                // order. Extra attributes or a different attribute order still match.
                if(line.contains("input") && line.contains("type=\"text\"") && line.contains("name=\"SSID\"") ){
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByTag("input");
                    String ssid = elements.attr("value");
                    wifi.setWifiSsid(ssid);
                }
                else if(line.contains("input") && line.contains("type=\"text\"") && line.contains("name=\"PreSharedKey\"") ) {
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByTag("input");
                    String password = elements.attr("value");
                    wifi.setWifiPassword(password);
                }
                else if(line.contains(bssidFlag) || line.contains("BSSID :")) {
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByClass("right_table");
                    String bssid = elements.text();
                    wifi.setBssid(bssid);
                }
            }else {
                // Other flavors need the exact contiguous text, so any extra attribute or space
                // between type and name makes the field go unset.
                if(line.contains("input type=\"text\" name=\"SSID\"")){
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByTag("input");
                    String ssid = elements.attr("value");
                    wifi.setWifiSsid(ssid);
                }
                else if(line.contains("input type=\"text\" name=\"PreSharedKey\"")) {
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByTag("input");
                    String password = elements.attr("value");
                    wifi.setWifiPassword(password);
                }
                else if(line.contains(bssidFlag) || line.contains("BSSID :")) {
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByClass("right_table");
                    String bssid = elements.text();
                    wifi.setBssid(bssid);
                }
            }
        }

        return wifi;
    }

    /**
     * Writes guest fields into the given BaseWifi and leaves any field it does not find untouched.
     * Later matching lines overwrite earlier ones.
     */
    public static void fillGuestInfo(BaseWifi wifi, String html) {
        Scanner scanner = new Scanner(html);

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("name=\"APOn\"")){
                // Guest mode counts as on if the word checked appears anywhere on the APOn line.
                wifi.setWifiGuestOn(line.contains("checked"));
            }

            else if(line.contains("NAME=\"OldSSID\"")){
                Element element = Jsoup.parse(line);
                Elements elements = element.getElementsByTag("INPUT");
                String ssid = elements.attr("value");
                wifi.setWifiGuestSsid(ssid);
            }

            else if(line.contains("NAME=\"OldWPAKey\"")) {
                Element element = Jsoup.parse(line);
                Elements elements = element.getElementsByTag("INPUT");
                String key = elements.attr("value");
                wifi.setWifiGuestPassword(key);
            }
        }
    }

    /**
     * BRASIL reads the right_table text on the Operating Channel line. Other flavors read the
     * value of the OldChannel input. A marker found with empty text logs and returns 0, and a
     * marker never found throws. Integer.valueOf throws NumberFormatException for any text that is
     * not a plain integer.
     */
    public static int mapChannelFromWifi(String html) {
        Scanner scanner = new Scanner(html);
        if(Flavor.isBrasil()) {
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if (line.contains("Operating Channel:</span>")) {
                    Element ele = Jsoup.parse(line);
                    Elements elements = ele.getElementsByClass("right_table");
                    String channelString = elements.text();
                    if(channelString.isEmpty()) {
                        // The fallback searches the whole document, not just this line, because
                        // the value was not on the marker line.
                        channelString = mapChannelFromWifiV2(html);
                    }
                    if (!channelString.isEmpty()) {
                        return Integer.valueOf(channelString);
                    } else {
                        Log.e("MapWifiCHannel", "Wifi channel could not be parsed from HTML");
                        return 0;
                    }
                }
            }
        }else{
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if(line.contains("\"OldChannel\"")){
                    Element ele = Jsoup.parse(line);
                    Elements elements = ele.getElementsByTag("INPUT");
                    String channelString = elements.attr("value");
                    if(!channelString.isEmpty()){
                        return Integer.valueOf(channelString);
                    }else{
                        Log.e("MapWifiCHannel", "Wifi channel could not be parsed from HTML");
                        return 0;
                    }
                }
            }
        }
        throw new RuntimeException("Channel not found");
    }

    /**
     * Returns the right_table text of the first ul that contains an element with id
     * Operating_Channel and exactly one right_table element. Otherwise it returns an empty string,
     * which makes mapChannelFromWifi log and return 0. The exactly-one check matters because a ul
     * with several right_table items would give their texts joined by spaces, which could not be
     * parsed as one integer.
     */
    private static String mapChannelFromWifiV2(String html) {
        Document doc = Jsoup.parse(html);
        Elements elements = doc.select("ul");
        Element myElement = null;
        for (Element element : elements) {
            Element span = element.getElementById("Operating_Channel");
            if(span != null && element.getElementsByClass("right_table").size() == 1) {
                myElement = element;
                break;
            }
        }
        if (myElement != null) {
            Elements channel = myElement.getElementsByClass("right_table");
            return channel.text();
        } else {
            return "";
        }
    }

    /**
     * The values are captured from inside decodeURIComponent("...") and URI-decoded. Because of
     * \S*, a value containing whitespace does not match, and that field is
     * left unset.
     */
    public static BaseWifi mapWifiInfoNewColombiaFirmware(String html){
        BaseWifi wifi = new BaseWifi();

        String ssid, password, bssid;

        // The dots in the pattern are unescaped, so they match any character. Uri.decode undoes
        // percent escapes, so a captured "My%20Net" becomes "My Net".
        Pattern pattern = Pattern.compile("document.general.SSID.value\\s*=\\s*decodeURIComponent[(]\"(\\S*)\"[)]");
        Matcher matcher = pattern.matcher(html);
        if(matcher.find()){
            ssid = matcher.group(1);
            ssid = Uri.decode(ssid.trim());
            wifi.setWifiSsid(ssid);
        }

        pattern = Pattern.compile("document.general.PreSharedKey.value\\s*=\\s*decodeURIComponent[(]\"(\\S*)\"[)]");
        matcher = pattern.matcher(html);
        if(matcher.find()){
            password = matcher.group(1);
            password = Uri.decode(password.trim());
            wifi.setWifiPassword(password);
        }

        // Whitespace is allowed between the tags and around the colon. The right_table item must
        // be written exactly class="right_table" with nothing before the closing bracket, or the
        // BSSID stays unset.
        pattern = Pattern.compile("<li\\s*class=\\s*\"left_table\"\\s*>BSSID\\s*:\\s*</li>\\s*<li\\s*class=\\s*\"right_table\">(\\S*)</li>");
        matcher = pattern.matcher(html);
        if(matcher.find()){
            bssid = matcher.group(1);
            bssid = bssid.trim();
            wifi.setBssid(bssid);
        }

        return wifi;
    }

    /**
     * The flavor picks the input names as in mapWifiInfo, and unknown flavors throw. This variant
     * accepts only the "BSSID :" spelling with a space. For PERU the names match
     * case-insensitively, so NAME="oldessid" is accepted. Other flavors need the exact case.
     */
    public static BaseWifi mapWifiInfoNewFirmware(String html) {
        BaseWifi wifi = new BaseWifi();

        Scanner scanner = new Scanner(html);
        String bssidFlag = "BSSID :";
        String essidFlag, passwordFlag;
        switch (Flavor.currentFlavor()){
            case CHILE:
            case COLOMBIA:
                essidFlag = "NAME=\"OriginalESSID\"";
                passwordFlag = "NAME=\"OriginalWLANCfgPSK\"";
                break;
            case ARGENTINA:
            case PERU:
            case BRASIL:
                essidFlag = "NAME=\"OldESSID\"";
                passwordFlag = "NAME=\"OldWLANCfgPSK\"";
                break;
            default:
                throw new RuntimeException("Flavour not defined");
        }
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(Flavor.isPeru()){
                // Pattern.quote makes the quotes and the equals sign literal, so only case is
                // relaxed. Both patterns are rebuilt for every line.
                Pattern esssidPattern = Pattern.compile(Pattern.quote(essidFlag), Pattern.CASE_INSENSITIVE);
                Pattern passPattern = Pattern.compile(Pattern.quote(passwordFlag), Pattern.CASE_INSENSITIVE);
                Matcher esssidPatternMatcher = esssidPattern.matcher(line);
                Matcher passPatternMatcher = passPattern.matcher(line);

                if(esssidPatternMatcher.find()) {
                    if(line.contains("input")){
                        String ssid;
                        Element element = Jsoup.parse(line);
                        Elements elements = element.getElementsByTag("input");
                        ssid = elements.attr("value");
                        wifi.setWifiSsid(ssid);
                    }else{
                        String ssid;
                        Element element = Jsoup.parse(line);
                        Elements elements = element.getElementsByTag("INPUT");
                        ssid = elements.attr("value");
                        wifi.setWifiSsid(ssid);
                    }
                }else if(passPatternMatcher.find()) {
                    if(line.contains("input")){
                        String password;
                        Element element = Jsoup.parse(line);
                        Elements elements = element.getElementsByTag("input");
                        password = elements.attr("value");
                        wifi.setWifiPassword(password);
                    }else{
                        String password;
                        Element element = Jsoup.parse(line);
                        Elements elements = element.getElementsByTag("INPUT");
                        password = elements.attr("value");
                        wifi.setWifiPassword(password);
                    }
                }else if(line.contains(bssidFlag)) {
                    String bssid;
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByClass("right_table");
                    bssid = elements.text();
                    wifi.setBssid(bssid);
                }
            }else{
                if(line.contains(essidFlag)){
                    String ssid;
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByTag("INPUT");
                    ssid = elements.attr("value");
                    wifi.setWifiSsid(ssid);

                }else if(line.contains(passwordFlag)) {
                    String password;
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByTag("INPUT");
                    password = elements.attr("value");
                    wifi.setWifiPassword(password);

                }else if(line.contains(bssidFlag)) {
                    String bssid;
                    Element element = Jsoup.parse(line);
                    Elements elements = element.getElementsByClass("right_table");
                    bssid = elements.text();
                    wifi.setBssid(bssid);
                }
            }
        }
        return wifi;
    }

    /**
     * The whole trimmed line after the Operating_Channel marker must be an integer, or
     * NumberFormatException is thrown. If the marker never appears, a RuntimeException is thrown.
     */
    public static int mapChannelFromWifi5G(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("id=\"Operating_Channel\"")){
                return Integer.valueOf(scanner.nextLine().trim());
            }
        }
        throw new RuntimeException("Channel not found");
    }

    /**
     * Uses the same next-line rule as mapChannelFromWifi5G, keyed on the MLG_Channel_5G_Wireless
     * id instead.
     */
    public static int mapChannelFromWifi5GnewFw(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("id='MLG_Channel_5G_Wireless'")){
                return Integer.valueOf(scanner.nextLine().trim());
            }
        }
        throw new RuntimeException("Channel not found");
    }

    /**
     * Map second key from the gblsecondKey variable declaration
     * @param html Response containing the gblsecondKey declaration
     * @return Second key
     */
    public static String mapSecondKey(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("gblsecondKey")){
                // Any line containing gblsecondKey matches. The declaration prefix, every
                // semicolon and every double quote are removed, so var gblsecondKey="abc"; gives
                // abc. A matching line without that exact prefix keeps its other text.
                return line.replace("var gblsecondKey=", "").replace(";", "").replace("\"", "").trim();
            }
        }
        throw new RuntimeException("Second key not found");
    }

    /**
     * Map the response of checking cable connection
     * @return Status of each cable, 0-3 the LAN ports
     */
    public static boolean[] mapCableResultFromDiagnostic(String html){
        // CHILE and BRASIL fill slots in page order from rows starting with a LAN table_font cell.
        // The line after each such row counts as connected unless it contains Disconnected. Fewer
        // than four rows, or a flavor outside the switch, ends in the RuntimeException at the end.
        boolean[] status = new boolean[4];
        Scanner scanner = new Scanner(html);
        switch (Flavor.currentFlavor()){
            case CHILE:
            case BRASIL:
                int pos = 0;
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    if(line.contains("<td class=\"table_font\">LAN")){
                        line = scanner.nextLine();
                        // Writes slot pos, then advances, so the first LAN row fills index 0 and
                        // the fourth fills index 3.
                        status[pos++] = !line.contains("Disconnected");
                    }
                    // Checked after every line, so the method returns as soon as the fourth row
                    // has been read and never writes past index 3.
                    if (pos == 4) {
                        return status;
                    }
                }
                break;
            case COLOMBIA:
            case ARGENTINA:
            case PERU:
                int count = 0;
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    // Each label sets its own slot from the line after it, with Up meaning
                    // connected. The count tallies matching lines, not distinct ports, so a label
                    // seen twice also advances it. The line read as a status is never itself
                    // checked for a label.
                    if(line.contains("LAN1")){
                        status[0] = scanner.nextLine().contains("Up");
                        count++;
                    }
                    if(line.contains("LAN2")){
                        status[1] = scanner.nextLine().contains("Up");
                        count++;
                    }
                    if(line.contains("LAN3")){
                        status[2] = scanner.nextLine().contains("Up");
                        count++;
                    }
                    if(line.contains("LAN4")){
                        status[3] = scanner.nextLine().contains("Up");
                        count++;
                    }
                    if(count == 4){
                        return status;
                    }
                }
                break;
        }

        throw new RuntimeException("Problem parsing cable info");
    }

    /**
     * Map the response of checking cable connection
     * @return Status of each cable, 0-3 the LAN ports
     */
    public static boolean[] mapCableResultFromDiagnosticBrasilHPNA(String html){
        // Follows the same label and next-line rule as the COLOMBIA, ARGENTINA and PERU branch of
        // mapCableResultFromDiagnostic, but without any flavor check.
        boolean[] status = new boolean[4];
        Scanner scanner = new Scanner(html);

        int count = 0;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("LAN1")) {
                status[0] = scanner.nextLine().contains("Up");
                count++;
            }
            if(line.contains("LAN2")) {
                status[1] = scanner.nextLine().contains("Up");
                count++;
            }
            if(line.contains("LAN3")) {
                status[2] = scanner.nextLine().contains("Up");
                count++;
            }
            if(line.contains("LAN4")) {
                status[3] = scanner.nextLine().contains("Up");
                count++;
            }
            if (count == 4) {
               return status;
            }
        }

        throw new RuntimeException("Problem parsing cable info");
    }

    /**
     * Only DISCONNECTED or GREAT is ever returned. CHILE checks the whole page for the empty
     * disconnected span and never throws. COLOMBIA, ARGENTINA and PERU each judge the line after
     * their marker span. Flavors outside the switch, or a page missing the marker, throw.
     */
    public static FiberStatus mapFiberStatusFromDiagnostic(String html){
        FiberStatus fiberStatus;
        Scanner scanner;
        switch (Flavor.currentFlavor()){
            case CHILE:
                if(html.contains("<span id='MLG_Disconnected_DSL'></span>")){
                    fiberStatus = FiberStatus.DISCONNECTED;
                }else{
                    fiberStatus = FiberStatus.GREAT;
                }
                return fiberStatus;
            case COLOMBIA:
                scanner = new Scanner(html);
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    if(line.contains("span id='MLG_DSL_Mode'")){
                        String linkDownLine = scanner.nextLine();
                        // An N/A on the line after the DSL mode span means there is no link. Any
                        // other content counts as GREAT.
                        if(linkDownLine.contains("N/A")) {
                            fiberStatus = FiberStatus.DISCONNECTED;
                        }else {
                            fiberStatus = FiberStatus.GREAT;
                        }
                        return fiberStatus;
                    }
                }
                break;
            case ARGENTINA:
            case PERU:
                scanner = new Scanner(html);
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    if(line.contains("span id='MLG_ADSL_WAN'")){
                        String linkDownLine = scanner.nextLine();
                        if(linkDownLine.contains("Down")) {
                            fiberStatus = FiberStatus.DISCONNECTED;
                        }else {
                            fiberStatus = FiberStatus.GREAT;
                        }
                        return fiberStatus;
                    }
                }
                break;
            case BRASIL:
                scanner = new Scanner(html);
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine();
                    // For BRASIL, whichever of the three markers appears first in the page decides
                    // the result. Each marker judges only the line that follows it.
                    if (line.contains("HomePNA") || line.contains("ETHER WAN")) {
                        String linkDownLine = scanner.nextLine();
                        if (linkDownLine.contains("Down")) {
                            fiberStatus = FiberStatus.DISCONNECTED;
                        } else {
                            fiberStatus = FiberStatus.GREAT;
                        }
                        return fiberStatus;
                    } else if (line.contains("span id='MLG_ADSL_WAN")) {
                        String linkDownLine = scanner.nextLine();
                        if (linkDownLine.contains("MLG_Disconnected_DSL")) {
                            fiberStatus = FiberStatus.DISCONNECTED;
                        } else {
                            fiberStatus = FiberStatus.GREAT;
                        }
                        return fiberStatus;
                    }else if(line.contains("<strong>Link:</strong>")){
                        String linkDownLine = scanner.nextLine();
                        if(linkDownLine.contains("Down")) {
                            fiberStatus = FiberStatus.DISCONNECTED;
                        }else {
                            fiberStatus = FiberStatus.GREAT;
                        }
                        return fiberStatus;
                    }
                }
                break;
        }

        throw new RuntimeException("Error parsing fiber status");
    }

    public static Set<String> mapBlockedDevices(String html){
        // The first row of each table is a header; column 3 holds the MAC
        Set<String> macs = new HashSet<>();
        Document doc = Jsoup.parse(html);
        boolean headerSkipped = true;
        for(Element table:doc.getElementsByTag("table")){
            headerSkipped = true;
            for(Element row:table.select("tr")){
                // headerSkipped starts true for each table, so the first row is passed over and
                // clears it. Every later row must have at least four td cells, or get(3) throws
                // IndexOutOfBoundsException. The set removes repeated MACs.
                if(!headerSkipped){
                    macs.add(MapDevice.trimMac(row.select("td").get(3).text()));
                }else{
                    headerSkipped = false;
                }
            }
        }
        return macs;
    }

    /**
     * Returns the number passed to deleteClick in column 7 of the first row whose column 3 matches
     * the MAC. It throws if no row matches. The argument is upper-cased, and equals is
     * case-sensitive, so only cells whose trimmed text is in that same case match.
     */
    public static int getParentalControlIndexForMac(String mac, String string) {
        Log.d(TAG, "getParentalControlIndexForMac mac="+mac+" string="+string);
        Document doc = Jsoup.parse(string);
        boolean headerSkipped = true;
        mac = mac.toUpperCase();
        for(Element table:doc.getElementsByTag("table")){
            headerSkipped = true;
            for(Element row:table.select("tr")){
                int devicePosition;
                if(!headerSkipped){
                    Elements columns = row.select("td");
                    if(mac.equals(MapDevice.trimMac(columns.get(3).text()))){
                        String delete = columns.get(7).html();
                        // 12 is the length of "deleteClick(". The digits after it are
                        // read, so for deleteClick(3,...) the result is 3.
                        int indexOfDelete = delete.indexOf("deleteClick(")+12;
                        int endOfDelete = indexOfDelete;
                        // Digits are read up to the first non-digit or the end of the text. If
                        // none follow, position is empty and Integer.valueOf throws
                        // NumberFormatException.
                        while (endOfDelete < delete.length() && Character.isDigit(delete.charAt(endOfDelete))) {
                            endOfDelete++;
                        }
                        String position = delete.substring(indexOfDelete, endOfDelete);
                        devicePosition = Integer.valueOf(position);
                        Log.d(TAG, "blocked mac position is "+devicePosition);
                        return devicePosition;
                    }
                }else{
                    headerSkipped = false;
                }
            }
        }
        Log.e(TAG, "No position found");
        throw new RuntimeException("Selected mac not found");
    }

    /**
     * PERU treats the line as provisioned when one fixed disabled marker is absent from the whole
     * page. COLOMBIA does the same with the word Inactive. Other flavors inspect the Phone Number
     * block and return false if its header is absent.
     */
    public static boolean mapVoiceProvisionedFromStatus(String html){
        if(Flavor.isPeru()){
            return  !html.contains("@telefonica.com.pDisabled");
        }else if(Flavor.isColombia()){
            return !html.contains("Inactive");
        }else{
            Scanner scanner = new Scanner(html);
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if(line.contains("class=\"table_font2\">Phone Number</td>")){
                    String phoneNumber = scanner.nextLine();
                    // After the header line, three lines are read and passed over, and the fourth
                    // is the registration status. So for header H followed by L1 to L4, only L4 is
                    // checked. Fewer than four following lines throws NoSuchElementException.
                    String phoneNumberStatus = scanner.nextLine();
                    phoneNumber = scanner.nextLine();
                    String phoneNumberRegistrationStatus = scanner.nextLine();
                    return !phoneNumberRegistrationStatus.contains("Not Registered") &&
                            !phoneNumberRegistrationStatus.contains("Disabled");
                }
            }
        }
        return false;
    }

    /**
     * Follows the same rules as mapVoiceProvisionedFromStatus, except that PERU looks for a table
     * cell holding Disabled anywhere in the page.
     */
    public static boolean mapTelephoneOnFromStatus(String html) {
        if(Flavor.isPeru()){
            return !html.contains("<td class=\"table_font\">Disabled</td>");
        }else if(Flavor.isColombia()){
            return  !html.contains("Inactive");
        }else{
            Scanner scanner = new Scanner(html);
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if(line.contains("class=\"table_font2\">Phone Number</td>")){
                    String phoneNumber = scanner.nextLine();
                    String phoneNumberStatus = scanner.nextLine();
                    phoneNumber = scanner.nextLine();
                    String phoneNumberRegistrationStatus = scanner.nextLine();
                    return !phoneNumberRegistrationStatus.contains("Not Registered") &&
                            !phoneNumberRegistrationStatus.contains("Disabled");
                }
            }
            return false;
        }
    }

    public static int getNumberOfBlocked(String html){
        String[] rows = html.split("<tr align=\"center\"  valign=\"top\">");
        // n occurrences of the exact row tag, with its two spaces, split the text into n+1 pieces,
        // and subtracting 2 leaves n-1. For example, 4 rows give 5 pieces and a result of 3. No
        // rows gives -1. String.split drops trailing empty pieces, so a page ending with the tag
        // counts one fewer.
        return rows.length - 2;
    }

    public static Set<String> map5gDevices(String html){
        Set<String> macs = new HashSet<>();
        Document doc = Jsoup.parse(html);
        int index = 0;
        Elements columns = doc.getElementsByTag("td");
        for(Element column : columns){
            if(index != 1){
                // This holds when index equals 1+4*(size+1). With an empty set that is cell 5,
                // then cell 9 after one add, then 13, so every fourth td from cell 5 is read. If a
                // MAC is a duplicate, the set does not grow, the target index is already passed,
                // and no later cell is collected.
                if(index-1-((macs.size()+1)*4) == 0){
                    macs.add(MapDevice.trimMac(column.text()));
                }
            }
            index++;
        }
        return macs;
    }

    /**
     * Removes the declaration prefix, every double quote and every semicolon, so var sid = "x1";
     * gives x1. It returns null if no line declares the sid.
     */
    public static String mapSidFromLogin(String string){
        Scanner scanner = new Scanner(string);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("var sid = \"")){
                line = line.replace("var sid = \"", "");
                line = line.replace("\"", "");
                line = line.replace(";", "");
                return line.trim();
            }
        }
        return null;
    }

    /**
     * Removes the encode-call prefix up to passwd+" and the closing ");, so a line ending
     * passwd+"abc"); gives abc. It returns null if the call line is absent.
     */
    public static String mapSidFromLoginPeru(String string){
        Scanner scanner = new Scanner(string);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("document.getElementById(\"syspasswd\").value = encode(\"1234\", ")) {
                line = line.replace("document.getElementById(\"syspasswd\").value = encode(\"1234\", passwd+\"", "");
                line = line.replace("\");", "");
                return line.trim();
            }
        }
        return null;
    }

    /**
     * Handles two page layouts. In both, the line after the first telephone marker found decides
     * the result: off if it shows not registered or Disabled, on otherwise. If neither marker
     * appears, the method throws.
     */
    public static boolean mapTelephoneOnFromSophia(String string) {
        Scanner scanner = new Scanner(string);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("<span id='MLG_STATUS_VOIPTELEPHONE'>")){
                line = scanner.nextLine();
                if(line.contains("<span id='MLG_STATUS_NOTREGISTERED'></span>")){
                    return false;
                }else{
                    return true;
                }
            }else if(line.contains("<strong><span>Telephone</span>:</strong>")) {
                line = scanner.nextLine();
                if(line.contains("Not Registered") || line.contains("Disabled")){
                    return false;
                }else{
                    return true;
                }
            }
        }
        throw  new RuntimeException("Telephone status could not be found");
    }
}
