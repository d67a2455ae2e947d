/*
 * Static helpers that pull single values out of router HTML by scanning it line by line for
 * JavaScript variable assignments. Each helper acts only on the first matching line.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia;

import android.util.Log;

import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebParser;

import java.util.Scanner;

public class MitraStarVdslHguColombiaWebParser extends MitraStarVdslWebParser {

    /**
     * Strips "var sid = '" and "';" from the first matching line, so "var sid = 'ab12';" gives
     * "ab12". It returns null if no line matches. A line without the space and quote after '='
     * keeps that prefix text.
     */
    public static String mapSidCo(String stringResponse) {
        String sid = null;
        Scanner scanner = new Scanner(stringResponse);
        while (scanner.hasNextLine()) {
            String tmp = scanner.nextLine();
            if (tmp.contains("var sid =")) {
                sid = tmp.replace("var sid = '", "").replace("';", "").trim();
                break;
            }
        }
        return sid;
    }

    /**
     * Returns true as soon as one line holds the script's hex_md5(passwd+":"+sid) call, meaning
     * the page hashes the password together with the sid.
     */
    public static boolean isMD5Colombia(String stringResponse) {
        Scanner scanner = new Scanner(stringResponse);
        while (scanner.hasNextLine()) {
            String tmp = scanner.nextLine();
            if ((tmp.contains("hex_md5(passwd+\":\"+sid)"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * "var CurrentChannel='6';" yields 6. An empty value yields 0 and a log entry, a missing line
     * throws RuntimeException, and non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int mapChannelFromWifiHguCo(String in) {

        Scanner scanner = new Scanner(in);
        while (scanner.hasNextLine()) {
            String tmp = scanner.nextLine();
            if (tmp.contains("var CurrentChannel='")) {
                String channelString = tmp.replace("var CurrentChannel='", "")
                        .replace("';", "").trim();
                if(channelString.isEmpty()) {
                    Log.e("MapWifiCHannel", "Wifi channel could not be parsed from HTML");
                    return 0;
                }
                return Integer.valueOf(channelString);
            }
        }
        throw new RuntimeException("Channel not found");
    }

}
