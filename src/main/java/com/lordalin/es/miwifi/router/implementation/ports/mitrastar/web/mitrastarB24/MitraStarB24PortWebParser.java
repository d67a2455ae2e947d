package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web.mitrastarB24;

import com.lordalin.es.miwifi.router.models.BaseWifi;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Scanner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * These parsers match exact script text line by line, so any change in spacing or quoting in the
 * pages makes them miss.
 */
public class MitraStarB24PortWebParser {


    /**
     * Returns null when no line holds "var sid=". For example, "var sid='ab12';" yields "ab12".
     */
    public static String mapSid(String htmlBody) {
        Scanner scanner = new Scanner(htmlBody);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var sid=")) {
                return line.replace("var sid='", "").replace("';", "").trim();
            }
        }
        return null;
    }


    public static BaseWifi map5gWifiConfigurationB24(String htmlBody) {
        Scanner scanner = new Scanner(htmlBody);
        String password = null;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Buscamos la linea que empiece con wpaPsk para obtener el password de los 5GHz
            if (line.contains("var wpaPskKey")) {
                // When several lines match, the last one wins. The value is percent-decoded
                // as decodeURIComponent would do.
                password = decodeUriComponent(line.trim().replace("var wpaPskKey = ", "").replace("decodeURIComponent(\"", "").replace("\");", ""));
            }
        }
        // Obtenemos el SSID con una lectura del HTML
        Document document = Jsoup.parse(htmlBody);
        // Jsoup returns null for a missing id, so a page without ssidname fails here.
        String ssid5g = document.getElementById("ssidname").attr("value");

        BaseWifi parsedWifi = new BaseWifi();
        parsedWifi.setWifiPassword(password);
        parsedWifi.setWifiSsid(ssid5g);

        return parsedWifi;
    }

    private static String decodeUriComponent(String value) {
        try {
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static BaseWifi mapNormalWifiConfigurationB24(String htmlBody) {
        Scanner scanner = new Scanner(htmlBody);
        String password = null;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // Si encontramos WPA la siguiente siempre es la password
            if (line.contains("var enc = \"WPA\";")) {
                line = scanner.nextLine();
                if (line.contains("var key = decodeURIComponent")) {
                    password = line.trim().replace("var key = decodeURIComponent(\"", "").replace("\");", "");
                }
            }
        }
        // Obtenemos el SSID con una lectura del HTML
        Document document = Jsoup.parse(htmlBody);
        String ssid24g = document.getElementById("wifi24_ssidname").attr("value");

        BaseWifi parsedWifi = new BaseWifi();
        parsedWifi.setWifiPassword(password);
        parsedWifi.setWifiSsid(ssid24g);

        return parsedWifi;
    }


}
