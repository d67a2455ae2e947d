/*
 * Extracts values from HTML pages of an Askey VDSL router's web interface, and each static method
 * takes the full page text. Most methods scan lines with a Scanner for a Spanish label, or for a
 * submit.htm form action, and read a fixed number of lines after it, so they rely on the exact
 * line layout. The mapKeyFor methods return the value attribute of the input elements on the line
 * holding a given form action. mapBlockedMacsFromParentalControl and getParentalControlIndexForMac
 * read the same #currentinfo table, skip each table's first row and use the fifth cell as the MAC.
 * Flavor decides which label the fiber diagnostic looks for.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.vdsl;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AskeyVdslWebParser {

    /**
     * Turns every tr into a list of its td texts, skipping any td with a class attribute and
     * dropping rows left with no cells. trim() runs first and does not remove U+00A0, so the
     * replace then deletes non-breaking spaces anywhere in the cell. getElementsByTag matches
     * descendants, so cells of a nested table also appear in the enclosing row.
     */
    public static List<List<String>> mapTableRows(String content) {

        List<List<String>> resultsTable = new ArrayList<>();

        Elements rows = Jsoup.parse(content).getElementsByTag("tr");
        for (Element row : rows) {
            List<String> columns = new ArrayList<>();
            for (Element column : row.getElementsByTag("td")) {
                if (!column.hasAttr("class"))
                    columns.add(column.text().trim().replace("\u00A0", ""));
            }

            if (columns.size() != 0)
                resultsTable.add(columns);
        }

        return resultsTable;
    }

    /**
     * Skips the line after the "Dirección MAC" label and returns the next line with "</td>"
     * removed. Any leading markup or indentation on that line stays in the result.
     */
    public static String mapMacFromStatus(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            //<td class="pd_noline">Dirección MAC</td>
            String line = sc.nextLine();
            if (line.contains("Dirección MAC")) {
                sc.nextLine();
                line = sc.nextLine();
                return line.replace("</td>", "");
            }
        }
        throw new RuntimeException("MAC not found");
    }

    /**
     * Skips two lines after the "Identificador de la Red" label and returns the third with its
     * first character and last two characters removed. For example, a 10-character line yields its
     * characters 1 to 7.
     */
    public static String mapSsidFromWifiBasic(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            //Identificador de la Red</div></td>
            String line = sc.nextLine();
            if (line.contains("Identificador de la Red")) {

                sc.nextLine();
                sc.nextLine();
                line = sc.nextLine();

                return line.substring(0, line.length() - 2).substring(1);

            }
        }
        throw new RuntimeException("SSID not found");
    }

    /**
     * Reads the line after each of the first two "wpaSSID" lines and takes the text between the
     * first ", '" and the first "', " on it. For the sample line "22, '8', '8',", the start is
     * 2+3=5 and the end is 6, giving "8". The array is returned only after both slots are filled,
     * and fewer than two matches ends in the exception.
     */
    public static String[] mapPasswordsFromWifiSecurity(String content) {
        String[] passwords = new String[2];

        Scanner sc = new Scanner(content);
        int i = 0;
        while (sc.hasNextLine()) {
            //wpaSSID = Array( 5, 'USERS', '2', 'MIWIFI', '1',
            String line = sc.nextLine();
            if (line.contains("wpaSSID")) {
                //22, '8', '8',
                line = sc.nextLine();
                passwords[i] = line.substring(line.indexOf(", '") + 3, line.indexOf("', "));

                if (i == 1)
                    return passwords;
                i++;
            }
        }
        throw new RuntimeException("Password not found");
    }

    /**
     * Returns the line after the ssid_v0 input with its first seven and last two characters cut.
     * For example, a 20-character line yields its characters 7 to 17.
     */
    public static String mapSsidFromWifiMultipleBssid(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            //	  <td class="pd_noline">"<input type="text" name="ssid_v0" size="31" maxlength="32" value="MIMOVISTARWIFI" class="textBlue_50" onchange='ssid_change(0, 0)' onfocus='focus_field(this)' title="[ASC]"></td>"
            String line = sc.nextLine();

            if (line.contains("name=\"ssid_v0\"")) {
                line = sc.nextLine();
                return line.substring(0, line.length() - 2).substring(7);
            }
        }
        throw new RuntimeException("SSID guest not found");
    }

    /**
     * Inspects the line after the En_vap0 input, not the input's own line, and reports enabled
     * when that line contains checked="".
     */
    public static boolean mapGuestEnabledFromMultipleBssid(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            //<td class="pd_noline">"<input type="checkbox" name="En_vap0" checked="" onclick="En_click(0, 0)">"</td>
            String line = sc.nextLine();
            if (line.contains("name=\"En_vap0\"")) {
                line = sc.nextLine();
                return line.contains("checked=\"\"");
            }
        }
        throw new RuntimeException("Guest enabled not found");
    }

    /**
     * Skips the line after the "de firmware" label and returns the next one without "</td>", in
     * the same way as mapMacFromStatus.
     */
    public static String mapFirmwareFromStatus(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            //<td class="pd_noline">Información de firmware</td>
            String line = sc.nextLine();
            if (line.contains("de firmware")) {
                sc.nextLine();
                //<td class="pd_noline">1.1.17</td>
                line = sc.nextLine();

                return line.replace("</td>", "");

            }
        }
        throw new RuntimeException("Firmware not found");
    }

    /**
     * The value is the line directly after "Canal actual". Integer.valueOf throws
     * NumberFormatException if anything other than digits remains once the closing tag is removed,
     * including surrounding whitespace.
     */
    public static int mapChannelFromWlanBasic(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            //<td class="pd_noline">Canal actual</td>
            String line = sc.nextLine();
            if (line.contains("Canal actual")) {

                line = sc.nextLine();
                //<td class="pd_noline">11</td>

                return Integer.valueOf(line.replace("</td>", ""));

            }
        }
        throw new RuntimeException("Firmware not found");
    }

    /**
     * The label searched depends on Flavor.isPeru(). The second line after the label decides the
     * result: DISCONNECTED when it contains "--", GREAT otherwise, and only these two values are
     * returned.
     */
    public static FiberStatus mapFiberResultFromDiagnostic(String content) {

        Scanner sc = new Scanner(content);

        String keyToLook = "Estado operativo";
        if (Flavor.isPeru()) {
            keyToLook = "Dsl Mode";
        }

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains(keyToLook)) {

                sc.nextLine();

                //<td class="pd_noline"> --</td>
                line = sc.nextLine();


                return line.contains("--") ? FiberStatus.DISCONNECTED : FiberStatus.GREAT;

            }
        }
        throw new RuntimeException("Diagnostic not found");
    }

    /**
     * Each "Test Switch LAN PUERTO" line is followed by a result line, and cables[i] is true
     * unless that line contains "DOWN". The method returns after the fourth match, so slot order
     * follows page order. Fewer than four matches end in the exception.
     */
    public static boolean[] mapCableResultFromDiagnostic(String content) {

        boolean[] cables = new boolean[4];
        int i = 0;

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            if (sc.nextLine().contains("Test Switch LAN PUERTO")) {
                cables[i] = !sc.nextLine().contains("DOWN");
                i++;
            }
            if (i == 4) {
                return cables;
            }
        }
        throw new RuntimeException("Problem parsing cable info");
    }

    /**
     * Jsoup parses only the matched line. Elements.attr returns the value attribute of the first
     * input on that line that has one, or an empty string if none does.
     */
    public static String mapKeyForDiagnostic(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("submit.htm?diag-test.htm")) {
                Elements el = Jsoup.parse(line).getElementsByTag("input");
                return el.attr("value");
            }
        }
        throw new RuntimeException("Diagnostic key not found");
    }

    /**
     * Tag and attribute names are given in upper case here, and Jsoup normalises tag names and
     * matches attribute keys without regard to case, so this behaves like the lower-case lookups.
     */
    public static String mapKeyForWifiSecurityConfiguration(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("submit.htm?wlwpa.htm")) {
                Elements el = Jsoup.parse(line).getElementsByTag("INPUT");
                return el.attr("VALUE");
            }
        }
        throw new RuntimeException("Wifi configuration key not found");
    }

    /**
     * Collects the text of the fifth cell of every non-first row in each #currentinfo element,
     * normalised by MapDevice.trimMac. A row with fewer than five td cells throws
     * IndexOutOfBoundsException.
     */
    public static Set<String> mapBlockedMacsFromParentalControl(String response) {
        Set<String> blockedMacs = new HashSet<>();

        Elements blackListTable = Jsoup.parse(response).select("#currentinfo");
        for (Element table : blackListTable) {
            Elements rows = table.select("tr");
            boolean firstRow = true;

            for (Element row : rows) {
                //se salta la primera fila
                if (firstRow) {
                    firstRow = false;
                    continue;
                }

                blockedMacs.add(MapDevice.trimMac(row.select("td").get(4).text()));
            }
        }

        return blockedMacs;
    }

    public static String mapKeyForMultipleBssid(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("submit.htm?wlmbssid.htm")) {

                Elements el = Jsoup.parse(line).getElementsByTag("INPUT");
                return el.attr("VALUE");
            }
        }
        throw new RuntimeException("Multiple BSSID key not found");
    }

    public static String mapKeyForBasicWifiConfiguration(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("submit.htm?wlbasic.htm")) {

                Elements el = Jsoup.parse(line).getElementsByTag("INPUT");
                return el.attr("VALUE");
            }
        }
        throw new RuntimeException("Basic ifikey not found");
    }

    public static String mapKeyForReboot(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("submit.htm?reboot.htm")) {
                Elements el = Jsoup.parse(line).getElementsByTag("input");
                return el.attr("value");
            }
        }
        throw new RuntimeException("Reboot key not found");
    }

    public static String mapKeyForParentalControl(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("submit.htm?family.htm")) {

                Elements el = Jsoup.parse(line).getElementsByTag("input");
                return el.attr("VALUE");
            }
        }
        throw new RuntimeException("Parental control key not found");
    }

    public static String mapKeyForChangeLanguage(String content) {

        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("submit.htm?index.htm")) {
                Elements el = Jsoup.parse(line).getElementsByTag("input");
                return el.attr("value");
            }
        }
        throw new RuntimeException("Change language key not found");
    }

    /**
     * Only markup with "checked" placed directly before "Habilitar" and followed by two raw
     * entities counts as enabled; any other spacing reads as disabled.
     */
    public static boolean isEnabledParentalControl(String content) {
        // Matches the raw markup exactly, including the unparsed &nbsp; entities.
        return content.contains("checked>Habilitar &nbsp;&nbsp;");
    }

    /**
     * Returns the zero-based position of the matching row among non-first rows, counted across all
     * #currentinfo elements in order, so a match in the second data row returns 1. The argument is
     * only upper-cased before it is compared with trimMac of the fifth cell, so it must already be
     * in the form trimMac produces.
     */
    public static int getParentalControlIndexForMac(String mac, String content) {
        mac = mac.toUpperCase();
        int rowIndex = 0;

        Elements blackListTable = Jsoup.parse(content).select("#currentinfo");
        for (Element table : blackListTable) {
            Elements rows = table.select("tr");
            boolean firstRow = true;

            for (Element row : rows) {
                //se salta la primera fila
                if (firstRow) {
                    firstRow = false;
                    continue;
                }

                if (mac.equals(MapDevice.trimMac(row.select("td").get(4).text())))
                    return rowIndex;

                rowIndex++;

            }

        }
        throw new RuntimeException("Selected mac not found");

    }
}
