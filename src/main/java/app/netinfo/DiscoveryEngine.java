/*
 * Scans the device's WiFi subnet in the background and feeds one shared NetworkModel to a
 * listener. startDiscovery reads the WiFi state into the model, lists the subnet's hosts and
 * submits a sweep to a one-thread executor; the sweep probes hosts on 32 threads, keeps the live
 * ones in address order and reports each new whole percentage. startEnrichment hands the model to
 * NetboxService, whose answer is queued on the same executor so it runs after the sweep. The
 * engine's monitor guards the model, phase and listener, and model.running both marks a scan and
 * stops getNetworkModel from rereading the WiFi state.
 */
package app.netinfo;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.renledex.android.fing.engine.Node;
import com.renledex.android.fing.engine.model.net.DiscoveryScanType;
import com.renledex.android.fing.engine.model.net.HardwareAddress;
import com.renledex.android.fing.engine.model.net.NetworkHeader;
import com.renledex.android.fing.engine.model.net.NetworkModel;
import com.renledex.android.fing.engine.net.Ip4Address;
import com.renledex.android.fingkit.ResultJson;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Finds the hosts of the WiFi network the device is on: it probes every address of the subnet for
 * reachability, takes hardware addresses from the ARP table, and reports progress to its
 * listener. With a licence that allows it, the cloud then identifies the network (enrichment).
 */
public class DiscoveryEngine {

    public enum EngineState { NO_NETWORK, READY }

    public enum ScanType { DISCOVERY, IDENTIFICATION, NETBOX }

    /** The phase of enrichment: not started, waiting for the cloud, done. */
    public enum ScanPhase { NOT_STARTED, IN_PROGRESS, DONE }

    public enum EngineEvent { DISCOVERY_STOPPED }

    public interface EngineListener {
        void onStart();

        void onModel(NetworkModel model);

        void onSummary(NetworkModel model, DetailSink sink);

        void onDetail(NetworkModel model, DetailSink sink);

        void onProgress(ScanType scanType, NetworkModel model, ScanPhase phase);

        void onEvent(EngineEvent event);
    }

    private static final int PROBE_TIMEOUT_MS = 1000;

    private final Context context;
    private final NetboxService netbox;
    /**
     * One thread: a sweep and the enrichment results posted after it run strictly in order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final NetworkModel model = new NetworkModel();
    private EngineListener listener;
    private DiscoveryScanType scanType;
    private ScanPhase phase = ScanPhase.NOT_STARTED;
    private Future<?> scan;

    public DiscoveryEngine(Context context, NetboxService netbox) {
        this.context = context;
        this.netbox = netbox;
    }

    public synchronized void setListener(EngineListener listener) {
        this.listener = listener;
    }

    private synchronized EngineListener listener() {
        return listener;
    }

    /** The current network; while no scan runs it is read anew from the WiFi state. */
    public synchronized NetworkModel getNetworkModel() {
        if (!model.running) readNetwork();
        return model;
    }

    public JSONObject getNetworkInfoJson() {
        return ResultJson.toSummaryJson(getNetworkModel());
    }

    public synchronized DiscoveryScanType getDiscoveryScanType() {
        return scanType;
    }

    public synchronized void startDiscovery(int maxNetworkSize) {
        if (scan != null) scan.cancel(true);
        readNetwork();
        // Without a WiFi address or gateway no scan starts and the listener hears nothing.
        if (model.state != EngineState.READY) return;
        scanType = DiscoveryScanType.REACHABILITY_SWEEP;
        phase = ScanPhase.NOT_STARTED;
        model.running = true;
        model.progress = 0;
        // For a /24: size 256, count 254, and first is the network address plus one, so hosts .1
        // to .254; a maxNetworkSize of 100 stops at .100. A /31 or /32 gives one host, the network
        // address itself.
        int size = 1 << (32 - model.prefixLength);
        int count = Math.max(size - 2, 1);
        if (maxNetworkSize > 0) count = Math.min(count, maxNetworkSize);
        int first = Ip4Address.parse(model.address).intValue() + (size > 2 ? 1 : 0);
        List<Ip4Address> hosts = new ArrayList<>();
        for (int i = 0; i < count; i++) hosts.add(new Ip4Address(first + i));
        scan = executor.submit(() -> sweep(hosts));
    }

    public synchronized void stopDiscovery() {
        if (scan != null) scan.cancel(true);
        model.running = false;
        EngineListener l = listener;
        // Unlike the sweep, this calls the listener while holding the engine's monitor.
        if (l != null) l.onEvent(EngineEvent.DISCOVERY_STOPPED);
    }

    /** Asks the cloud to identify the network found; once per scan. */
    public synchronized void startEnrichment(String accountKey, String accountSecret) {
        // Only startDiscovery sets phase back to NOT_STARTED, so a second call in the same scan
        // does nothing.
        if (phase != ScanPhase.NOT_STARTED) return;
        phase = ScanPhase.IN_PROGRESS;
        netbox.identifyNetwork(model, accountKey, accountSecret, new ResultCallback<NetworkModel>() {
            @Override
            public void onResult(NetworkModel identified) {
                // Both outcomes go through the executor, so they wait for a running sweep to
                // finish; an error keeps the swept nodes and reports as DISCOVERY.
                executor.execute(() -> finishEnrichment(ScanType.IDENTIFICATION, identified.nodes));
            }

            @Override
            public void onError(Exception error) {
                executor.execute(() -> finishEnrichment(ScanType.DISCOVERY, model.nodes));
            }
        });
    }

    private void finishEnrichment(ScanType type, List<Node> nodes) {
        synchronized (this) {
            model.nodes = nodes;
            phase = ScanPhase.DONE;
            // Without the cloud's answer the scan ends unenriched.
            model.running = type == ScanType.IDENTIFICATION;
        }
        // The listener sees running true only for a successful identification; it is cleared once
        // the report returns.
        report(type);
        synchronized (this) {
            model.running = false;
        }
    }

    private void sweep(List<Ip4Address> hosts) {
        EngineListener l = listener();
        if (l != null) l.onStart();
        // Each probe waits up to 1000 ms, so a /24 of 254 hosts takes about eight rounds of 32,
        // roughly 8 s when nothing answers.
        ExecutorService probes = Executors.newFixedThreadPool(32);
        try {
            List<Future<Boolean>> alive = new ArrayList<>();
            for (Ip4Address host : hosts) {
                alive.add(probes.submit(() -> InetAddress.getByName(host.toString()).isReachable(PROBE_TIMEOUT_MS)));
            }
            List<Node> nodes = new ArrayList<>();
            String self = selfAddress();
            for (int i = 0; i < hosts.size(); i++) {
                // get blocks on each probe in turn, which keeps nodes in address order; a probe
                // that threw surfaces here as an ExecutionException.
                if (alive.get(i).get()) {
                    String ip = hosts.get(i).toString();
                    // The ARP table is read afresh for each live host; a host missing from it is
                    // parsed from an empty string.
                    Node node = new Node(com.renledex.android.fing.engine.net.HardwareAddress.parse(arpTable().getOrDefault(ip, "")), hosts.get(i));
                    node.setCreatedTime(System.currentTimeMillis());
                    node.setLastSeen(System.currentTimeMillis());
                    node.setLocal(ip.equals(self));
                    nodes.add(node);
                    model.lastChange = System.currentTimeMillis();
                }
                // Integer percent: with 254 hosts, i = 0 gives 0 and i = 2 gives 1, so reports
                // come about once per percent, and always for the last host.
                int progress = (i + 1) * 100 / hosts.size();
                if (progress != model.progress || i == hosts.size() - 1) {
                    synchronized (this) {
                        // An unmodifiable copy, so the listener holds a snapshot while nodes keeps
                        // growing.
                        model.nodes = Collections.unmodifiableList(new ArrayList<>(nodes));
                        model.progress = progress;
                    }
                    report(ScanType.DISCOVERY);
                }
            }
            l = listener();
            if (l != null) l.onModel(model);
            synchronized (this) {
                // Enrichment, when the listener asked for it at 100%, ends the scan instead.
                if (phase == ScanPhase.NOT_STARTED) model.running = false;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            synchronized (this) {
                model.running = false;
            }
            report(ScanType.DISCOVERY);
        } finally {
            // Interrupts probes still running, as after a cancel.
            probes.shutdownNow();
        }
    }

    private void report(ScanType type) {
        EngineListener l = listener();
        if (l != null) l.onProgress(type, model, phase);
    }

    /** Reads the WiFi network: its subnet (a /24 when DHCP gives no mask), gateway, name and access point. */
    private void readNetwork() {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();
        WifiInfo info = wifi.getConnectionInfo();
        // These ints hold the address's first octet in the low byte; reversing makes it the high
        // byte, so 0x0101A8C0 becomes 0xC0A80101, which is 192.168.1.1.
        int gateway = dhcp != null ? Integer.reverseBytes(dhcp.gateway) : 0;
        int self = info != null ? Integer.reverseBytes(info.getIpAddress()) : 0;
        // The device's own address is preferred; with none, the gateway still places the subnet.
        int base = self != 0 ? self : gateway;
        if (base == 0) {
            model.state = EngineState.NO_NETWORK;
            return;
        }
        int mask = dhcp != null && dhcp.netmask != 0 ? Integer.reverseBytes(dhcp.netmask) : 0xffffff00;
        model.prefixLength = Integer.bitCount(mask);
        model.address = new Ip4Address(base & mask).toString();
        model.gatewayIp = gateway != 0 ? new Ip4Address(gateway).toString() : null;
        String ssid = info != null ? info.getSSID() : null;
        // The SSID comes quoted; the quotes are stripped and the unknown-SSID marker becomes null.
        model.name = ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID) ? null : ssid.replace("\"", "");
        model.kind = NetworkHeader.Kind.WIFI;
        List<HardwareAddress> bssid = new ArrayList<>();
        if (info != null && info.getBSSID() != null) bssid.add(new HardwareAddress(info.getBSSID()));
        model.hardwareAddresses = bssid;
        model.state = EngineState.READY;
    }

    /**
     * Null when the device has no address, so no node is marked local.
     */
    private String selfAddress() {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info != null && info.getIpAddress() != 0 ? new Ip4Address(Integer.reverseBytes(info.getIpAddress())).toString() : null;
    }

    /** IP to MAC from the kernel's ARP table; empty where it cannot be read. */
    private static Map<String, String> arpTable() {
        Map<String, String> table = new HashMap<>();
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // Skips the header row; the columns are IP, hardware type, flags, hardware address,
            // mask and device, and an all-zero hardware address marks an incomplete entry.
            r.readLine();
            for (String line; (line = r.readLine()) != null; ) {
                String[] f = line.trim().split("\\s+");
                if (f.length > 3 && !f[3].equals("00:00:00:00:00:00")) table.put(f[0], f[3]);
            }
        } catch (IOException e) {
            // no ARP table to read: hosts keep an empty hardware address
        }
        return table;
    }
}
