/*
 * Stand-in for the command line that the HGU router (CLI firmware, plus "voice show" on any
 * firmware) and the repeaters offer over SSH: the commands AbstractRouterCliAccess and
 * AbstractPortCliAccess send, answered in the layout CliParser and SSHClientHelper read. Like a
 * terminal, it echoes each line after the " > " prompt, then prints the answer and a new prompt.
 */
package routerstub;

import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Runs one SSH session on its own daemon thread. run reads the client's bytes, drops carriage
 * returns and treats each newline as the end of a command; execute answers it from the DeviceState
 * shared with the other sessions. execute holds that state's lock for the whole command, so a set,
 * block or reboot sent in one session is seen whole by the next command from any session. Queries
 * build their lines from the state's fields, while changes write into it and answer with one
 * confirmation line; a command that matches nothing gets a single "command not found" line. The
 * session ends with exit code 0 once the client sends exit or its input ends or fails.
 */
class CliShell implements Command, Runnable {

    private final DeviceState s;
    private InputStream in;
    private OutputStream out;
    private ExitCallback exit;

    CliShell(DeviceState state) {
        this.s = state;
    }

    @Override
    public void setInputStream(InputStream in) {
        this.in = in;
    }

    @Override
    public void setOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void setErrorStream(OutputStream err) {
    }

    @Override
    public void setExitCallback(ExitCallback callback) {
        this.exit = callback;
    }

    @Override
    public void start(ChannelSession channel, Environment env) {
        Thread thread = new Thread(this, "routerstub-cli");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void destroy(ChannelSession channel) {
    }

    @Override
    public void run() {
        try {
            write(" > ");
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                if (b == '\r') {
                    continue;
                }
                if (b != '\n') {
                    line.write(b);
                    continue;
                }
                String command = line.toString(StandardCharsets.UTF_8).trim();
                line.reset();
                StringBuilder answer = new StringBuilder(command).append("\r\n");
                if (command.equals("exit")) {
                    write(answer.append("Bye bye\r\n").toString());
                    break;
                }
                for (String l : execute(command)) {
                    answer.append(l).append("\r\n");
                }
                write(answer.append(" > ").toString());
            }
        } catch (IOException ignored) {
            // the client went away
        }
        exit.onExit(0);
    }

    private void write(String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    List<String> execute(String command) {
        synchronized (s) {
            List<String> o = new ArrayList<>();
            String[] w = command.split("\\s+", 4);
            switch (command) {
                case "":
                    return o;
                case "show map_info":
                    return mapInfo();
                case "show wifi":
                    return showWifi("wifi");
                case "show wifi_plus":
                    return showWifi("wifi_plus");
                case "show second_wifi":
                    return showWifi("wifi1");
                case "show blacklist":
                    o.add("mac_blacklist " + (s.macBlacklist ? "on" : "off"));
                    o.add("blocked_mac_list");
                    for (String mac : s.blocked) {
                        o.add(mac.toLowerCase());
                    }
                    return o;
                case "swversion":
                    return Collections.singletonList(s.firmware);
                case "show device_model":
                    return Collections.singletonList("device model " + (s.repeater ? "Repetidor" : "GPT-2541GNAC"));
                case "show port_mode":
                    return Collections.singletonList("port_mode " + (s.ethernetBackhaul ? "ap" : "repeater"));
                case "show roaming_role":
                    return Collections.singletonList("roaming_role master");
                case "show primary_diagnosis":
                    return diagnosis();
                case "wan show":
                    o.add("IPVideo " + (s.tvProvisioned ? "10.128.4.21" : "7.7.7.7"));
                    o.add("IPVoz " + (s.phoneNumber != null ? "10.30.1.7" : "6.6.6.6"));
                    return o;
                case "voice show":
                    return Collections.singletonList("VoipServiceStatus " + (s.phone && s.phoneNumber != null ? "Enabled" : "Disabled"));
                case "set reboot on":
                    s.reboot();
                    return Collections.singletonList("rebooting");
                case "set mac_blacklist on":
                case "set mac_blacklist off":
                    s.macBlacklist = command.endsWith("on");
                    return Collections.singletonList("mac_blacklist " + w[2]);
                default:
                    break;
            }
            if (w.length == 3 && w[1].equals("mac_blocked") && (w[0].equals("add") || w[0].equals("remove"))) {
                if (w[0].equals("add")) {
                    s.blocked.add(w[2].toUpperCase());
                    return Collections.singletonList("mac " + w[2] + " added");
                }
                return Collections.singletonList("mac " + w[2] + (s.blocked.remove(w[2].toUpperCase()) ? " removed" : " not found"));
            }
            if (w.length >= 3 && w[0].equals("set") && s.wifi.containsKey(w[1])) {
                return Collections.singletonList(set(s.wifi.get(w[1]), w));
            }
            return Collections.singletonList("command not found: " + command);
        }
    }

    private String set(DeviceState.Wifi wifi, String[] w) {
        String value = w.length > 3 ? w[3] : "";
        switch (w[2]) {
            case "save": return w[1] + " settings saved";
            case "ssid": wifi.ssid = value; break;
            case "password": wifi.password = value; break;
            case "status": wifi.on = value.equals("on"); break;
            case "channel": wifi.channel = Integer.parseInt(value); break;
            case "channel_mode": wifi.channelMode = value; break;
            case "authentication": break;
            default: return "unknown parameter " + w[2];
        }
        return w[1] + " " + w[2] + " set";
    }

    /** Router: status as "wifi status"; repeater: as "wifi0_status". The channel line comes before channel_mode. */
    private List<String> showWifi(String iface) {
        DeviceState.Wifi w = s.wifi.get(iface);
        List<String> o = new ArrayList<>();
        if (w == null) {
            o.add(iface + " not available");
            return o;
        }
        o.add(iface + " ssid " + w.ssid);
        o.add(iface + " password " + w.password);
        o.add(iface + " bssid " + w.bssid.toLowerCase());
        o.add(s.repeater ? iface + "0_status " + (w.on ? "on" : "off") : iface + " status " + (w.on ? "on" : "off"));
        if (!iface.equals("wifi1")) {
            o.add(iface + " channel " + w.channel);
            o.add(iface + " channel_mode " + w.channelMode);
        }
        return o;
    }

    private List<String> mapInfo() {
        List<String> o = new ArrayList<>();
        if (!s.repeater) {
            o.add("dhcp_table");
            for (DeviceState.Device d : s.devices) {
                o.add(d.ip + "\t" + d.mac.toLowerCase() + "\tbr0\t86399\tdhcp\tlan\t" + d.name);
            }
            o.add("arp_table");
            for (DeviceState.Device d : s.connected((String) null)) {
                o.add(d.ip + "\t" + d.mac.toLowerCase());
            }
        }
        for (String link : new String[]{"wifi", "wifi_plus"}) {
            o.add(link + " station_info");
            for (DeviceState.Device d : s.connected(link)) {
                o.add(d.ip + "\t" + d.mac.toLowerCase() + "\t" + s.wifi.get(link).ssid + "\t" + link + "\t" + d.rssi);
            }
        }
        if (!s.repeater) {
            for (int i = 1; i <= 4; i++) {
                o.add("eth" + i + "_device information");
                List<DeviceState.Device> wired = s.connected("eth" + i);
                o.add(wired.isEmpty() ? "no device" : wired.get(0).ip + "\t" + wired.get(0).mac.toLowerCase());
            }
        }
        return o;
    }

    private List<String> diagnosis() {
        List<String> o = new ArrayList<>();
        o.add(String.format(Locale.ROOT, "received_optical power %.2f dBm", s.rxPower));
        o.add(String.format(Locale.ROOT, "transmitted_optical power %.2f dBm", s.txPower));
        o.add("SIP client register " + (s.phone && s.phoneNumber != null ? "up" : "down"));
        o.add("voip status " + (s.phoneNumber != null ? "up" : "down"));
        o.add("iptv_service status " + (s.tvProvisioned ? "up" : "down"));
        o.add("public_IP " + (s.internet ? s.publicIp : "0.0.0.0"));
        o.add("registered phone number " + (s.phoneNumber == null ? "" : s.phoneNumber));
        return o;
    }
}
