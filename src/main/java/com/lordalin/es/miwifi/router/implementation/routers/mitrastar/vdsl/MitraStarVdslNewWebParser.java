/*
 * Static helpers that pull values out of HTML pages from newer MitraStar firmware, by scanning
 * line by line or matching regular expressions. They return the login sid, the 5G channel and the
 * link state of four LAN ports, and they fill the guest Wi-Fi fields of a BaseWifi. None keeps
 * state; each works only on the html string passed in.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.net.Uri;
import android.util.Log;

import com.lordalin.es.miwifi.router.models.BaseWifi;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MitraStarVdslNewWebParser extends MitraStarVdslWebParser {


    /**
     * Takes the first line holding the sid declaration and removes the prefix, every single quote
     * and every semicolon, then trims it. For example, "  var sid = 'ab12';" gives "ab12". Returns
     * null when no line matches.
     */
    public static String mapSidFromLoginNewFw(String html) {

        Scanner scanner = new Scanner(html);
        String sid = null;

        while(scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("var sid = '")) {
                sid = line;
                break;
            }
        }

        return sid != null ? sid.replace("var sid = '", "").replace("'", "").replace(";", "").trim() : null;
    }

    /**
     * Accepts a line with the Operating_Channel id, whose right_table text is parsed. An empty
     * value keeps the scan going, 0 means no channel was found, and a non-numeric value makes
     * parseInt throw.
     */
    public static int mapChannelFromWifi5GChile(String html) {

        Scanner scanner = new Scanner(html);

        while(scanner.hasNextLine()) {

            String line = scanner.nextLine();
            if(line.contains("id=\"Operating_Channel\"")) {
                Document doc = Jsoup.parse(line);
                String channelStr = doc.getElementsByClass("right_table").text();
                if(!channelStr.isEmpty()) {
                    return Integer.parseInt(channelStr);
                }
            } else if(line.contains("<span>Channel</span>")) {
                // In the label layout the line after '<span>Channel</span>' holds the number. For
                // example, '  36 ' gives 36.
                String nextLine = scanner.nextLine().trim();
                if(!nextLine.isEmpty()) {
                    return Integer.parseInt(nextLine);
                }
            }
        }

        Log.e("MapWifiCHannel", "Wifi channel could not be parsed from HTML");

        return 0;
    }

    /**
     * Expects four rows that start with a LAN cell; the line after each is the port state, true
     * unless it contains 'Disconnected'. Flags follow page order and rows past the fourth are
     * ignored. Fewer than four rows make the method throw.
     */
    public static boolean[] mapCableResultFromDiagnosticNewFw(String html) {

        boolean[] connectedFlags = new boolean[4];
        Scanner scanner = new Scanner(html);

        int i = 0;
        while(scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if(line.contains("<td class=\"table_font\">LAN")) {
                String stateLine = scanner.nextLine();
                connectedFlags[i] = !stateLine.contains("Disconnected");
                i++;
            }
            if(i == 4) {
                break;
            }
        }

        if(i != 4) {
            throw new RuntimeException("Problem parsing cable info");
        } else {
            return connectedFlags;
        }
    }

    /**
     * This static method hides the parent's version rather than overriding it. Values are stored
     * URI-decoded, and \S* stops at whitespace. Fields are left unchanged when their pattern
     * is absent.
     */
    public static void fillGuestInfo(BaseWifi baseWifi, String html) {

        // Group 1 is the quoted argument of decodeURIComponent. The unescaped dots in the pattern
        // match any character.
        Matcher matcher = Pattern.compile("document.getElementById[(]\"SSID\"[)].value\\s*=\\s*decodeURIComponent[(]\"(\\S*)\"[)]").matcher(html);

        if(matcher.find()) {
            baseWifi.setWifiGuestSsid(Uri.decode(matcher.group(1).trim()));
        }

        matcher = Pattern.compile("document.getElementById[(]\"WPAPSK_Key\"[)].value\\s*=\\s*decodeURIComponent[(]\"(\\S*)\"[)]").matcher(html);

        if(matcher.find()) {
            baseWifi.setWifiGuestPassword(Uri.decode(matcher.group(1).trim()));
        }

        // Only the value '1' turns the guest network on; '0' or any other digits turn it off.
        matcher = Pattern.compile("var\\s*enbl\\s*=\\s*'(\\d+)'").matcher(html);
        if(matcher.find()) {
            baseWifi.setWifiGuestOn("1".equalsIgnoreCase(matcher.group(1).trim()));
        }
    }
}
