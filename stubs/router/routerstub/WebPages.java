/*
 * Stand-in for the web interfaces the app reads and posts to: the HGU router's pages (as
 * MitraStarHguWebAccess, MitraStarHguWebParser, HguWebParser and UnknownRouterWebAccess read them),
 * the repeater's pages (MitraStarPortWebAccess / MitraStarPortWebParser), and the CPE information
 * service on port 16667 that the CLI firmware and CLI repeaters answer. Every page is rendered from
 * a DeviceState, and every form changes it.
 */
package routerstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class WebPages implements HttpHandler {

    /** Web names of the guest networks in form fields (wlSsid_wl0v1, wlEnbl_wifi1). */
    private static final Map<String, String> WEB_IFACE = new HashMap<>();

    static {
        WEB_IFACE.put("wl0v1", "wifi1");
        WEB_IFACE.put("wifi1", "wifi_plus1");
    }

    private final DeviceState s;
    private final boolean cpe;

    WebPages(DeviceState state, boolean cpe) {
        this.s = state;
        this.cpe = cpe;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parse(raw, p);
        parse(body, p);
        ex.setAttribute("status", 200);
        ex.setAttribute("body", body);
        String page;
        synchronized (s) {
            String path = ex.getRequestURI().getPath();
            page = cpe ? cpe(path, p, ex) : s.repeater ? repeater(path, p, ex) : router(path, p, ex);
        }
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", cpe ? "application/json" : "text/html; charset=utf-8");
        ex.sendResponseHeaders((Integer) ex.getAttribute("status"), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String cpe(String path, Map<String, String> p, HttpExchange ex) {
        if (!s.cli || !path.equals("/cpe") || !"getInfo".equals(p.get("action"))) {
            return status(ex, 404, "");
        }
        return "{\n  \"resultCode\": 0,\n  \"resultData\": {\n    \"firmware\": \"" + s.firmware + "\",\n"
                + "    \"model\": \"" + (s.repeater ? "Repetidor" : "HGU") + "\"\n  }\n}\n";
    }

    // ---- router (HGU) ----

    private String router(String path, Map<String, String> p, HttpExchange ex) {
        switch (path) {
            case "/":
                return s.locked() ? "<html><head><script>top.location='/timerlock.html';</script></head></html>\n"
                        : "<html><head><title>Router</title></head><body>\n"
                        + "<div class=\"top_LBox logoBox_in\"><img src=\"/mhs/img/logo.png\"/></div>\n"
                        + "<form name=\"passWarning\"  method=\"post\" id=\"login\" action=\"login-login.cgi\">\n"
                        + "<input type=\"password\" name=\"loginPassword\"></form>\n</body></html>\n";
            case "/timerlock.html":
                return "<html><body>Demasiados intentos fallidos. Espere " + s.lockSeconds + " segundos.</body></html>\n";
            case "/login-login.cgi":
                return hguLogin(ex);
            case "/logout.cmd":
                s.dropSession(cookie(ex));
                return "<script>top.location='/';</script>\n";
        }
        if (!s.hasSession(cookie(ex))) {
            ex.getResponseHeaders().set("Location", "/");
            return status(ex, 302, "");
        }
        StringBuilder h = new StringBuilder("<html><body>\n");
        switch (path) {
            case "/dhcpinfo.html":
                h.append("<table><tr><th>Hostname</th><th>MAC</th><th>IP</th><th>Expires In</th></tr>\n");
                for (DeviceState.Device d : s.devices) {
                    // Every lease here shows the same fixed remaining time, where a real router's
                    // DHCP table counts each lease down from when it was granted or last renewed.
                    h.append(row(d.name, d.mac.toLowerCase(), d.ip, "23 hours, 59 minutes"));
                }
                return h.append("</table></body></html>\n").toString();
            case "/wlstationlist.cmd":
                h.append("<table><tr><th>MAC</th><th>Associated</th><th>Authorized</th><th>SSID</th><th>Interface</th></tr>\n");
                for (DeviceState.Device d : s.connected("wifi")) {
                    h.append(row(d.mac.toLowerCase(), "true", "true", esc(s.wifi.get("wifi").ssid), "wl0"));
                }
                return h.append("</table></body></html>\n").toString();
            case "/wlextstationlist.cmd":
                h.append("<table><tr><td class=\"hd\">MAC</td><td class=\"hd\">RSSI</td></tr>\n");
                // Each value sits between quotes, padded with non-breaking spaces.
                for (DeviceState.Device d : s.connected("1".equals(p.get("wlSsidIdx")) ? "wifi_plus" : "none")) {
                    h.append("<tr><td class=\"hd\">&nbsp;\"").append(d.mac.toLowerCase()).append("\"&nbsp;</td>")
                            .append("<td class=\"hd\">&nbsp;\"").append(d.rssi).append("\"&nbsp;</td></tr>\n");
                }
                return h.append("</table></body></html>\n").toString();
            case "/arpview.cmd":
                h.append("<table><tr><th>IP address</th><th>Flags</th><th>HW Address</th><th>Device</th></tr>\n");
                for (DeviceState.Device d : s.connected((String) null)) {
                    h.append(row(d.ip, "Complete", d.mac.toLowerCase(), "br0"));
                }
                return h.append("</table></body></html>\n").toString();
            case "/wlswitchinterface0.wl": {
                DeviceState.Wifi w = s.wifi.get("wifi"), g = s.wifi.get("wifi1");
                return "<html><head><script language=\"javascript\">\n"
                        + "var ssid = '" + esc(w.ssid) + "';\nvar enbl = '" + (w.on ? 1 : 0) + "';\n"
                        + "var ssid_2 = '" + esc(g.ssid) + "';\nvar enbl_2 = '" + (g.on ? 1 : 0) + "';\n"
                        + keyLines("wifi") + "</script></head><body>\n<table><tr><td>BSSID:</td>\n<td>\n"
                        + w.bssid + "\n</td></tr></table></body></html>\n";
            }
            case "/wlsecrefresh.wl": {
                String iface = "1".equals(p.get("wlSsidIdx")) ? "wifi1" : "wifi";
                return "<html><head><script language=\"javascript\">\nvar wpaPskKey = '" + s.wifi.get(iface).password + "';\n"
                        + "var sessionKey='" + s.issueKey(iface) + "';\n</script></head></html>\n";
            }
            case "/wlextsecrefresh.wl": {
                String iface = "2".equals(p.get("wlSsidIdx")) ? "wifi_plus1" : "wifi_plus";
                DeviceState.Wifi w = s.wifi.get(iface), g = s.wifi.get("wifi_plus1");
                return "<html><head><script language=\"javascript\">\n"
                        + "var ssid = '" + esc(w.ssid) + "';\nvar enbl = '" + (w.on ? 1 : 0) + "';\n"
                        + "var wpaPskKey = '" + w.password + "';\n"
                        + "var wlCurrentChannel = '" + s.wifi.get("wifi_plus").channel + "';\n"
                        + keyLines(iface) + "</script></head><body>\n<table><tr><td>BSSID</td>\n<td>\n" + w.bssid + "\n</td></tr>\n"
                        + "<tr><td><input type='text' name='wlSsid_wifi1' value='" + esc(g.ssid) + "'></td></tr>\n"
                        + "<tr><td><input type='checkbox' name='wlEnbl_wifi1' value='ON'" + (g.on ? " CHECKED" : "") + "></td></tr>\n"
                        + "</table></body></html>\n";
            }
            case "/wlcfg.wl":
                return wlChange("1".equals(p.get("wlSsidIdx")) ? "wifi1" : "wifi", p, ex, false);
            case "/wlextcfg.wl":
                return wlChange(null, p, ex, false);
            case "/wlextcfg.html":
                // The CLI firmware's page has this exact checkbox; the older web firmware's does not.
                return h.append(s.cli ? "<input type='checkbox' name='wlEnbl_wifi1' value='ON' CHECKED>"
                                : "<input type=\"checkbox\" name=\"wlEnbl_wifi1\" value=\"ON\">")
                        .append("\n<table><tr><td>Max Station</td><td><input name='wlMaxAssoc_wifi1' value='16'></td></tr><tr><td>BSSID</td>\n<td>").append(s.secondBssid.toLowerCase()).append("</td></tr> \n</table></body></html>\n").toString();
            case "/wlcfgadv.html":
                return "<html><head><script language=\"javascript\">\nvar wlCurrentChannel = '" + s.wifi.get("wifi").channel + "';\n"
                        + keyLines("wifi") + "</script></head></html>\n";
            case "/wlcfgadv.wl":
                return wlChange("wifi", p, ex, true);
            case "/info.html":
                return h.append("<table><tr><td class='hd'>Model Name:</td><td>GPT-2541GNAC</td></tr>\n")
                        .append("<tr><td class='hd'>Software Version:</td>\n<td>").append(s.firmware).append("</td></tr>\n")
                        .append("</table></body></html>\n").toString();
            case "/installation_ontpw.html":
                return h.append("<table><tr><td><span>Potencia recibida[dBm]: ").append(String.format(Locale.ROOT, "%.2f", s.rxPower))
                        .append("</span></td></tr>\n<tr><td><span>Potencia transmitida[dBm]: ")
                        .append(String.format(Locale.ROOT, "%.2f", s.txPower)).append("</span></td></tr></table></body></html>\n").toString();
            case "/diaglan.html":
                h.append("<table>\n");
                for (int i = 1; i <= 4; i++) {
                    h.append("<tr><td>LAN").append(i).append("</td>\n").append(s.connected("eth" + i).isEmpty()
                            ? "<td><b> <font color='red'>FAIL</td></tr>\n" : "<td><b> <font color='green'>PASS</td></tr>\n");
                }
                return h.append("</table></body></html>\n").toString();
            case "/voip/voip_sip_account.html":
                return "<html><head><script>\nvar tmpphonenum = '" + (s.phoneNumber == null ? "changeme" : s.phoneNumber) + "';\n</script></head></html>\n";
            case "/wancfg.cmd":
                return h.append("<table><tr><th>Service</th><th>Status</th><th>IPv4 Address</th></tr>\n")
                        .append(row("Internet", s.internet ? "Connected" : "Disconnected", s.internet ? s.publicIp : "0.0.0.0"))
                        .append(row("IPTV", s.tvProvisioned ? "Connected" : "Unconfigured", s.tvProvisioned ? "10.128.4.21" : "2.2.2.2"))
                        .append(row("VoIP", s.phoneNumber != null ? "Connected" : "Unconfigured", s.phoneNumber != null ? "10.30.1.7" : "6.6.6.6"))
                        .append("</table></body></html>\n").toString();
            case "/todadd.html":
                return "<html><head><script>\ntmpSessionKey = " + s.issueKey("") + ";\nwith ( document.post_todadd ) {\n}\n</script></head></html>\n";
            case "/todmngr.tod":
                return tod(p, ex);
            case "/resetrouter.html":
                return "<html><head><script>\nvar sessionKey='" + s.issueKey("") + "';\n</script></head></html>\n";
            case "/rebootinfo.cgi":
                if (s.useKey(p.get("sessionKey")) == null) {
                    return status(ex, 403, "Invalid session key\n");
                }
                s.reboot();
                return "<html><body>El router se est&aacute; reiniciando.</body></html>\n";
            default:
                return status(ex, 404, "Not found\n");
        }
    }

    private String hguLogin(HttpExchange ex) {
        String body = (String) ex.getAttribute("body");
        String key = "";
        for (String pair : body.split("&")) {
            if (pair.startsWith("sessionKey=")) {
                key = pair.substring("sessionKey=".length()).replaceAll("\\s", "");
            }
        }
        String userPass;
        try {
            userPass = new String(Base64.getDecoder().decode(key), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            userPass = "";
        }
        int colon = userPass.indexOf(':');
        String result = colon < 0 || !userPass.substring(0, colon).equals(s.user) ? s.checkPassword(null)
                : s.checkPassword(userPass.substring(colon + 1));
        if ("locked".equals(result)) {
            return "<html><head><script>top.location='/timerlock.html';</script></head></html>\n";
        } else if (result != null) {
            return "<html><head><script>top.location='/logIn_mhs_pw_error.html';</script></head></html>\n";
        }
        ex.getResponseHeaders().set("Set-Cookie", "SESSIONID=" + s.newSession() + "; path=/");
        return "<html><head><script>top.location='/mhs.html';</script></head></html>\n";
    }

    /** Applies a Wi-Fi form. iface null: the network is the one whose page issued the key. */
    private String wlChange(String iface, Map<String, String> p, HttpExchange ex, boolean channel) {
        String context = s.useKey(p.get("sessionKey"));
        if (context == null) {
            return status(ex, 403, "Invalid session key\n");
        }
        String base = iface != null ? iface : context;
        for (Map.Entry<String, String> e : p.entrySet()) {
            String name = e.getKey(), target = base;
            int u = name.indexOf('_');
            if (u > 0) {
                target = WEB_IFACE.get(name.substring(u + 1));
                name = name.substring(0, u);
            }
            DeviceState.Wifi w = s.wifi.get(target == null ? "" : target);
            if (w == null) {
                continue;
            }
            switch (name) {
                case "wlSsid": w.ssid = e.getValue(); break;
                case "wlWpaPsk": w.password = e.getValue(); break;
                case "wlEnbl": w.on = "1".equals(e.getValue()); break;
                case "wlChannel": if (channel) { w.channel = Integer.parseInt(e.getValue()); w.channelMode = "manual"; } break;
                default: break;
            }
        }
        return "<html><body>Configuraci&oacute;n guardada.</body></html>\n";
    }

    /** Time-of-day access rules: a rule named after the MAC blocks it all week. */
    private String tod(Map<String, String> p, HttpExchange ex) {
        String action = p.getOrDefault("action", "view");
        if (!action.equals("view")) {
            if (s.useKey(p.get("sessionKey")) == null) {
                return status(ex, 403, "Invalid session key\n");
            }
            if (action.equals("add")) {
                s.blocked.add(p.get("mac").toUpperCase());
            } else if (action.equals("remove")) {
                for (String name : p.getOrDefault("rmLst", "").split(",")) {
                    s.blocked.remove(name.trim().toUpperCase());
                }
            }
        }
        StringBuilder h = new StringBuilder("<html><head><script language=\"javascript\">\n").append(keyLines(""))
                .append("</script></head><body><table><tr><th>Username</th><th>MAC</th><th>Remove</th></tr>\n");
        for (String mac : s.blocked) {
            h.append("<tr><td>").append(mac).append("</td><td>").append(mac)
                    .append("</td><td><input type='checkbox' name='rml' value='").append(mac).append("'></td></tr>\n");
        }
        return h.append("</table></body></html>\n").toString();
    }

    // ---- repeater ----

    private String repeater(String path, Map<String, String> p, HttpExchange ex) {
        switch (path) {
            case "/":
                return "<html><body><h1>" + (s.cli ? "Bienvenido al configurador de tu Adaptador WiFi Plus."
                        : "Bienvenido al configurador de tu Adaptador Wifi+.") + "</h1>\n"
                        + "<form method=\"post\" action=\"index.cgi\"><input type=\"password\" name=\"login_password\"></form></body></html>\n";
            case "/index.cgi":
                // The form sends the MD5 of the password.
                if (s.checkPassword(md5(s.password).equals(p.get("login_password")) ? s.password : null) == null) {
                    ex.getResponseHeaders().set("Set-Cookie", "sid=" + s.newSession() + "; path=/");
                    ex.getResponseHeaders().set("Location", s.ethernetBackhaul ? "wifi5g.cgi" : "wifi5g_aplist.cgi");
                    return status(ex, 302, "");
                }
                return "<html><body>Contrase&ntilde;a incorrecta.</body></html>\n";
        }
        if (!s.hasSession(cookie(ex))) {
            ex.getResponseHeaders().set("Location", "/");
            return status(ex, 302, "");
        }
        DeviceState.Wifi w24 = s.wifi.get("wifi"), w5 = s.wifi.get("wifi_plus");
        boolean post = "POST".equals(ex.getRequestMethod());
        switch (path) {
            case "/sysinfo.cgi":
                return "<html><head><script>\nfunction showWLAN()\n{\nvar enbl = '" + (w24.on ? 1 : 0) + "';\n}\n"
                        + "function show5GWLAN()\n{\nvar enbl = '" + (w5.on ? 1 : 0) + "';\n}\n</script></head></html>\n";
            case "/wifi5g.cgi":
                if (post) {
                    DeviceState.Wifi w = "submit24".equals(p.get("action")) ? w24 : w5;
                    w.ssid = p.get("ssidName");
                    w.password = p.get("WPA2Key");
                }
                return "<html><head><script>\nvar securitypassWPA2=\"" + w5.password + "\";\n"
                        + "var wifi24_securitypassWPA2=\"" + w24.password + "\";\n</script></head><body>\n"
                        + "<input type=\"text\" id=\"ssidname\" value=\"" + esc(w5.ssid) + "\">\n"
                        + "<input type=\"text\" id=\"wifi24_ssidname\" value=\"" + esc(w24.ssid) + "\">\n</body></html>\n";
            case "/wifi5g_aplist.cgi":
                if (post) {
                    w24.ssid = p.get("ssidName");
                    w24.password = p.get("WPA2Key");
                }
                return "<html><head><script>\nvar securitypassWPA2 = \"" + w24.password + "\";\n</script></head><body>\n"
                        + "<input type=\"text\" id=\"ssidname\" value=\"" + esc(w24.ssid) + "\">\n</body></html>\n";
            case "/advanced.cgi":
                return stationTable("tableMain", "wifi");
            case "/wifi5g_adv.cgi":
                return stationTable("apListTable", "wifi_plus");
            default:
                return status(ex, 404, "Not found\n");
        }
    }

    private String stationTable(String cls, String link) {
        StringBuilder h = new StringBuilder("<html><body><table class=\"" + cls + "\">\n<tr><th>MAC</th><th>IP</th></tr>\n");
        for (DeviceState.Device d : s.connected(link)) {
            h.append(row(d.mac.toLowerCase(), d.ip));
        }
        return h.append("</table></body></html>\n").toString();
    }

    // ---- helpers ----

    /** Two form keys, as the pages' apply and refresh scripts carry them. */
    private String keyLines(String context) {
        return "function btnApply() {\n   loc += '&sessionKey=" + s.issueKey(context) + "';\n}\n"
                + "function btnRefresh() {\n   loc += '&sessionKey=" + s.issueKey(context) + "';\n}\n";
    }

    private static String row(String... cells) {
        StringBuilder r = new StringBuilder("<tr>");
        for (String c : cells) {
            r.append("<td>").append(c).append("</td>");
        }
        return r.append("</tr>\n").toString();
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static String status(HttpExchange ex, int status, String body) {
        ex.setAttribute("status", status);
        return body;
    }

    private static String cookie(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && (kv[0].equals("SESSIONID") || kv[0].equals("sid"))) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1].trim(), StandardCharsets.UTF_8) : "");
            }
        }
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
