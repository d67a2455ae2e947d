/*
 * Static helpers that pull single values out of router web pages. Most of them scan the page text
 * line by line with a Scanner, find the line that holds a JavaScript variable or HTML marker, and
 * strip the prefix, quotes and semicolons from it. A few hand one line, or the whole page, to
 * Jsoup to read an attribute or an element's text. Several read a fixed number of lines below a
 * marker, so they depend on the page's exact line layout. Each method works only on its own input,
 * and the caller decides which parser fits which page.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu;

import android.text.Html;
import android.util.Log;

import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BasicNetworkDevice;
import com.lordalin.es.miwifi.router.models.WifiConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MitraStarHguWebParser {
    private static String bssid = "NOT-FOUND";
    private static String model = "NOT-FOUND";
    private static String fwVersion = "NOT-FOUND";

    /**
     * To map the sessionKey
     *
     * @param doc
     * @return sessionKey
     */
    public static String mapSessionKeyArgentina(String doc) {

        Scanner scanner = new Scanner(doc);

        // The first matching line is returned. If no line matches, the method throws instead of
        // returning null. Example: "var gSessionKey=1234;" gives "1234".
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var gSessionKey=")) {
                return line.replace("var gSessionKey=", "").replace(";","").trim();
            }
        }
        throw new RuntimeException("Session key not found for Argentina");
    }

    public static String mapSid(String doc) {

        Scanner scanner = new Scanner(doc);

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // The match needs only "var sid =", but the strip removes the quoted form; for
            // example, var sid = "ab12"; gives ab12. Returns null when no line matches.
            if (line.contains("var sid =")) {
                return line.replace("var sid = \"", "").replace("\";", "").trim();
            }
        }
        return null;
    }

    public static WifiConfiguration mapMitrastarWifi5GCBasicConfiguration(String html) {
        Scanner scanner = new Scanner(html);

        String ssid = null;
        Boolean on = null;
        String pwd = null;

        // Until all three values are seen, a later assignment overwrites an earlier one. After
        // that the loop stops.
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith("var ssid = ")) {
                line = line.replace("var ssid = ", "").replace("'", "").replace(";", "").trim();
                ssid = line;
            } else if (line.startsWith("var enbl = ")) {
                // The value must parse as an integer, or Integer.valueOf throws
                // NumberFormatException. Example: "var enbl = '1';" gives 1, so on becomes true.
                int value = Integer.valueOf(line.replace("var enbl = ", "").replace("'", "").replace(";", "").trim());
                on = value == 1;
            } else if (line.startsWith("var wpaPskKey = ")) {
                line = line.replace("var wpaPskKey = ", "").replace("'", "").replace(";", "").trim();
                pwd = line;
            }

            if (ssid !=null && on != null && pwd != null) {
                break;
            }

        }
        scanner.close();
        // A disabled radio yields null instead of a configuration.
        if(!on) return null;
        return new WifiConfiguration(ssid, pwd);
    }

    public static String mapAskeyWifiBasicConfiguration(String html) {
        Scanner scanner = new Scanner(html);

        String ssid = null;

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith("var ssid = htmlDecode")) {
                // Strips the htmlDecode wrapper, quotes and semicolon. Example: "var ssid =
                // htmlDecode('Home');" gives "Home".
                line = line.replace("var ssid = htmlDecode", "").replace("(", "").replace(")", "").replace("'", "").replace(";", "").trim();
                ssid = line;
                break;
            }
        }

        scanner.close();
        return ssid;
    }

    public static String mapAskeyWifiSecurityConfiguration(String html) {
        Scanner scanner = new Scanner(html);

        String pwd = null;

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // The first matching line is returned as the key, with the htmlDecode wrapper, quotes
            // and semicolon stripped as for the SSID. Null when absent.
            if (line.startsWith("var wpaPskKey = htmlDecode")) {
                line = line.replace("var wpaPskKey = htmlDecode", "").replace("(", "").replace(")", "").replace("'", "").replace(";", "").trim();
                pwd = line;
                break;
            }
        }

        scanner.close();
        return pwd;
    }

    public static BaseWifi mapMitrastarWifiBasicConfiguration(String html) {
        BaseWifi wifiConfiguration = new BaseWifi();

        Scanner scanner = new Scanner(html);

        String ssid = null;
        Boolean on = null;
        String ssid_2 = null;
        Boolean enbl_2 = null;
        String bssid = null;

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith("var ssid = ")) {
                // The semicolon is kept here and removed by the substring that follows: "var ssid
                // = 'Home';" becomes "Home;" and then "Home", so semicolons inside the name
                // survive.
                line = line.replace("var ssid = ", "").replace("'", "").trim();
                ssid = line.substring(0, line.length() - 1);
            } else if (line.startsWith("var enbl = ")) {
                int value = Integer.valueOf(line.replace("var enbl = ", "").replace("'", "").replace(";", "").trim());
                on = Boolean.valueOf(value == 1);
            } else if (line.startsWith("var ssid_2 = ")) {
                ssid_2 = line.replace("var ssid_2 = ", "").replace("'", "").replace(";", "").trim();
            } else if (line.startsWith("var enbl_2 = ")) {
                int value_2 = Integer.valueOf(line.replace("var enbl_2 = ", "").replace("'", "").replace(";", "").trim());
                enbl_2 = Boolean.valueOf(value_2 == 1);
            } else if (line.contains("BSSID:")) {
                // The BSSID value sits two lines below the label. One line is skipped and the next
                // is trimmed.
                scanner.nextLine();
                bssid = scanner.nextLine().trim();
            }

            // The loop stops once all five values are found; otherwise the whole page is read.
            if (ssid != null && on != null && ssid_2 != null && enbl_2 != null && bssid != null) {
                break;
            }
        }

        scanner.close();
        // Html.fromHtml decodes entities such as &amp; in the SSIDs.
        wifiConfiguration.setWifiSsid(Html.fromHtml(ssid).toString());
        wifiConfiguration.setWifiGuestSsid(Html.fromHtml(ssid_2).toString());
        wifiConfiguration.setWifiGuestOn(enbl_2);
        wifiConfiguration.setBssid(bssid);
        return wifiConfiguration;
    }

    public static String mapMitrastarWifiSecurityPassword(String html) {
        Scanner scanner = new Scanner(html);

        String pwd = null;

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // The first matching line wins, and null is returned when none matches.
            if (line.startsWith("var wpaPskKey = ")) {
                line = line.replace("var wpaPskKey = ", "").replace("'", "").replace(";", "").trim();
                pwd = line;
                break;
            }
        }

        return pwd;
    }

    public static BaseWifi mapMitrastarWifi5GBasicSecurityConfiguration(String html) {
        BaseWifi wifiConfiguration = new BaseWifi();
        Scanner scanner = new Scanner(html);

        String ssid = null;
        Boolean on = null;
        String pwd = null;
        String bssid = null;
        String ssid_2 = null;
        // Stays false unless a line holding wlEnbl_wifi1 also holds CHECKED.
        boolean enbl_2 = false;

        // This loop has no early exit. Later ssid, enbl and wpaPskKey lines overwrite earlier
        // ones, while the BSSID keeps its first match.
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith("var ssid = ")) {
                line = line.replace("var ssid = ", "").replace("'", "").trim();
                ssid = line.substring(0, line.length() - 1);
            } else if (line.startsWith("var enbl = ")) {
                int value = Integer.valueOf(line.replace("var enbl = ", "").replace("'", "").replace(";", "").trim());
                on = Boolean.valueOf(value == 1);
            } else if (line.startsWith("var wpaPskKey = ")) {
                line = line.replace("var wpaPskKey = ", "").replace("'", "").replace(";", "").trim();
                pwd = line;
            } else if (line.contains("BSSID") && bssid == null) { //Only the first BSSID found is kept
                scanner.nextLine();
                bssid = scanner.nextLine().trim();
            } else if (line.contains("wlSsid_wifi1")) {
                // The single line is parsed as an HTML fragment. Jsoup's Elements.attr returns the
                // value of the first input that has one, or "" if none does.
                Document parsedBody = Jsoup.parse(line);
                Elements inputs = parsedBody.getElementsByTag("input");
                ssid_2 = inputs.attr("value");
            } else if (line.contains("wlEnbl_wifi1")) {
                enbl_2 = line.contains("CHECKED");
            }
        }

        scanner.close();

        wifiConfiguration.setWifiSsid(Html.fromHtml(ssid).toString());
        wifiConfiguration.setWifiPassword(pwd);
        wifiConfiguration.setBssid(bssid);
        wifiConfiguration.setWifiGuestOn(enbl_2);
        //Decode HTML entities in the SSID
        wifiConfiguration.setWifiGuestSsid(Html.fromHtml(ssid_2).toString());
        return wifiConfiguration;
    }

    public static String mapMitrastarSessionKey(String html) {
        Document parsedBody = Jsoup.parse(html);
        // The page must contain an element with id sessionKey; the key is that element's value
        // attribute.
        Element sessionKeyDOM = parsedBody.getElementById("sessionKey");
        return sessionKeyDOM.attributes().get("value");
    }

    public static List<BasicNetworkDevice> mapNetworkMapDevices(String body) {
        List<BasicNetworkDevice> devices = new ArrayList<>();
        Scanner scanner = new Scanner(body);
        while (scanner.hasNextLine()) {
            String nLine = scanner.nextLine();
            if (nLine.contains("showElement")) {
                // The function definition line also contains showElement, so it is skipped and
                // only the calls are parsed.
                if (nLine.contains("function showElement(")) {
                    continue;
                }
                Document parsed = Jsoup.parse(nLine);
                Elements item = parsed.getElementsByTag("img");
                // Example: onclick "showElement('t','m','i','host');" becomes "t,m,i,host" after
                // the strips. The split then gives type t, mac m, ip i and hostName HOST. At least
                // four comma-separated fields are needed.
                String onClick = item.attr("onclick")
                        .replace("showElement(", "")
                        .replace(");", "")
                        .replace("'", "");
                String[] array = onClick.split(",");
                String type = array[0];
                String mac = array[1];
                String ip = array[2];
                String hostName = array[3].toUpperCase();

                devices.add(new BasicNetworkDevice(type, mac, ip, hostName));
            }
        }
        return devices;
    }

    public static String mapMitrastarSessionKeyFromAdvancedWebB19(String html) {
        String sessionKey = null;
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // There is no break, so the last matching line supplies the key. Null is returned when
            // none matches.
            if (line.contains("tmpSessionKey = ")) {
                sessionKey = line.replace("tmpSessionKey = ", "")
                        .replace(";", "")
                        .trim();
            }
        }
        return sessionKey;
    }

    public static String mapMitrastarOntDBM(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("Potencia") && line.contains("recibida[dBm]:")) {
                String potenciaLine = line;
                // The value is the trimmed text of the first span on the matching line. get(0)
                // throws if the line has no span.
                potenciaLine = Jsoup.parse(potenciaLine).getElementsByTag("span").get(0).text().trim();
                return potenciaLine;
            }
        }
        return null;
    }

    public static boolean[] mapMitrastarConnectedEthernet(String html) {
        // Slot n holds port ethn. A slot stays false when its port label is not found.
        boolean[] connected = new boolean[4];
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // The status sits three lines below the port label: two lines are skipped and the
            // third is checked for PASS. Because of the else-if order, a line naming two ports
            // only sets the lower one.
            if (line.contains("eth0")) {
                scanner.nextLine();
                scanner.nextLine();
                String eth0Line = scanner.nextLine();
                connected[0] = eth0Line.contains("PASS");
            } else if (line.contains("eth1")) {
                scanner.nextLine();
                scanner.nextLine();
                String eth1Line = scanner.nextLine();
                connected[1] = eth1Line.contains("PASS");
            } else if (line.contains("eth2")) {
                scanner.nextLine();
                scanner.nextLine();
                String eth2Line = scanner.nextLine();
                connected[2] = eth2Line.contains("PASS");
            } else if (line.contains("eth3")) {
                scanner.nextLine();
                scanner.nextLine();
                String eth3Line = scanner.nextLine();
                connected[3] = eth3Line.contains("PASS");
            }
        }
        return connected;
    }

    public static List<String> mapTableRows5G(String html) {

        List<String> macs = new ArrayList<>();
        Document parse = Jsoup.parse(html);
        // Cells of class hd are read in page order. Header cells containing MAC or RSSI are
        // skipped and not counted in pos.
        Elements items = parse.getElementsByClass("hd");
        int pos = 0;
        for (org.jsoup.nodes.Element item : items) {
            String text = item.text().trim().replace("\u00a0", "");
            if (text.contains("MAC") || text.contains("RSSI")) continue;
            // Drops the first and last character of each cell: "xaa:bbx" gives "aa:bb", which is
            // stored as "AA:BB". Cells shorter than two characters throw.
            String substring = text.substring(1, text.length() - 1);
            // The remaining cells alternate between a MAC and another value, so only even
            // positions are kept.
            if (pos % 2 == 0) {
                macs.add(substring.toUpperCase());
            }
            pos++;
            Log.d("VALUE", substring);
        }
        return macs;
    }

    public static boolean mapBrasilTvOn(String doc) {
        Scanner scanner = new Scanner(doc);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("<span>TV</span>")) {
                //The status is on the fourth line after the TV label
                scanner.nextLine();
                scanner.nextLine();
                scanner.nextLine();
                String statusLine = scanner.nextLine();
                Log.d("BrasilTvOn", statusLine);
                // True only for an exact status='1' assignment on that line. A missing TV label
                // throws.
                return statusLine.contains("var status='1';");
            }
        }
        throw new RuntimeException("Tv tag not found;");
    }

    public static boolean mapBrasilPhoneOn(String doc) {
        Scanner scanner = new Scanner(doc);

        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("<span>Telefone</span>")) {
                //The status is on the eighth line after the phone label
                scanner.nextLine();
                scanner.nextLine();
                scanner.nextLine();
                scanner.nextLine();
                scanner.nextLine();
                scanner.nextLine();
                scanner.nextLine();
                String statusLine = scanner.nextLine();
                Log.d("BrasilPhoneOn", statusLine);
                // The match stops at the digit, without the closing quote.
                return statusLine.contains("phone1_stat='1");
            }
        }
        throw new RuntimeException("Phone tag not found;");
    }

    public static boolean isMD5Chile(String body) {
        Scanner scanner = new Scanner(body);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // True when the login script hashes the sid and password joined by a colon with
            // hex_md5.
            if (line.contains("passwd=hex_md5(sid+\":\"+passwd)")) {
                return true;
            }
        }
        return false;
    }

    public static Set<String> mapBlockedDevicesMD5(String body) {
        Set<String> macs = new HashSet<>();
        Scanner scanner = new Scanner(body);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("</tr>")) { //The MAC cell is the third line after a row end
                scanner.nextLine();
                scanner.nextLine();
                String macLine = scanner.nextLine();
                // Only lines that are table cells are kept. The HashSet drops repeated MACs.
                if (macLine.contains("<td>")) {
                    macLine = macLine.replace("<td>", "").replace("</td>", "").trim();
                    macs.add(macLine);
                }
            }
        }
        return macs;
    }

    public static String mapMitrastarSessionKeyForDeviceBlock(String doc) {

        Scanner scanner = new Scanner(doc);
        String sessionKey = null;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("tmpSessionKey = ")) {
                // The next line is consumed here, so it is never tested for the key itself. If the
                // key line is the last line, nextLine throws.
                String nextLine = scanner.nextLine();
                // Only the key used by the post_todadd form is kept; with several such lines, the
                // last one wins.
                if (nextLine.contains("with ( document.post_todadd )")) {
                    sessionKey = line.replace("tmpSessionKey = ", "")
                            .replace(";", "")
                            .trim();
                }
            }
        }
        return sessionKey;
    }

    public static String mapMitrastarSessionKeyForDeviceUnblock(String doc) {

        Scanner scanner = new Scanner(doc);
        String sessionKey = null;
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // The pattern has no spaces around '=', unlike the block-form variant. The last
            // matching line wins.
            if (line.contains("tmpSessionKey=")) {
                sessionKey = line.replace("tmpSessionKey=", "").replace(";", "").trim();
            }
        }
        return sessionKey;
    }
}
