/*
 * Holds one network device as seen by scans: its addresses, hardware address, presence,
 * timestamps, state history, detections and the protocol records (DNS, gateway, UPnP, mDNS,
 * server, identity) gathered for it. Setters replace fields. List fields are rebuilt copy-on-write
 * and stored as unmodifiable lists, so a list handed out earlier keeps its old content. Names,
 * titles, device type, vendor, model and OS are worked out on each read, either by ranking the
 * detections with the static comparators or by taking the first usable record in a fixed priority
 * order. Only some fields travel through a Parcel, and the parcel constructor must read them in
 * the same order that writeToParcel writes them.
 */
package com.renledex.android.fing.engine;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renledex.android.fing.engine.fingbox.contacts.Contact;
import com.renledex.android.fing.engine.history.HistoryEntry;
import com.renledex.android.fing.engine.history.StateChangeEntry;
import com.renledex.android.fing.engine.net.CarrierInfo;
import com.renledex.android.fing.engine.net.HardwareAddress;
import com.renledex.android.fing.engine.net.Ip4Address;
import com.renledex.android.fing.engine.net.NetAddress;
import com.renledex.android.fing.engine.net.NetworkTag;
import com.renledex.android.fing.engine.net.Port;
import com.renledex.android.fing.engine.text.NameFilter;
import com.renledex.android.fing.engine.text.TextFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class Node implements Parcelable {

    /**
     * Sorts history newest first. addHistoryEntry and setHistory keep history in this order, and
     * getFirstSeen depends on it, because it reads the first state change it finds as the most
     * recent one.
     */
    public static final DescendingTimeComparator timeOrder = new DescendingTimeComparator();
    /**
     * The four detection comparators put the best detection first for their purpose. Each caller
     * sorts a copy of the detections and reads index 0, so the stored order is never changed.
     */
    public static final Comparator<Detection> byConfidence = (d1, d2) -> compareByConfidence(d1, d2);
    public static final Comparator<Detection> byProduct = (d1, d2) -> compareByProduct(d1, d2);
    public static final Comparator<Detection> byDevice = (d1, d2) -> compareByDevice(d1, d2);
    public static final Comparator<Detection> byName = (d1, d2) -> compareByName(d1, d2);
    /**
     * Rebuilds a Node through the private parcel constructor, which reads only the subset of
     * fields that writeToParcel writes.
     */
    public static final Creator<Node> CREATOR = new Creator<Node>() {
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
    @Nullable
    private String customName;
    @Nullable
    private String model;
    @Nullable
    private String brand;
    @Nullable
    private String description;

    @Nullable
    private GatewayInfo gatewayInfo;
    @Nullable
    private DnsInfo dnsInfo;
    @Nullable
    private Identity identity;
    @Nullable
    private ServerInfo netInfo;
    @Nullable
    private MdnsInfo mdnsInfo;
    @Nullable
    private UpnpInfo upnpInfo;

    /**
     * UNDEFINED here does not end the lookup. getDeviceType then checks the fingbox flag first and
     * the top-ranked detection after it.
     */
    @NonNull
    private DeviceType type;
    private boolean local;

    private long createdTime;
    private long lastSeen;
    private long lastOnline;        // Last Time the Node was seen online
    private long lastChange;        // Ultimo passaggio di stato
    private long uptime;            // Uptime totale
    private long lastScan;

    /**
     * Exposed to callers as aliases through getAliases and setAliases.
     */
    @NonNull
    private List<String> tags;
    @Nullable
    private String comment;

    private boolean active;
    private boolean pinned;
    private boolean flagged;
    private boolean sticky;
    /**
     * When set, getDeviceType returns FINGBOX whatever type and the detections say.
     */
    private boolean fingbox;
    /**
     * Newest entry first, capped at 50 entries by addHistoryEntry and setHistory, and replaced as
     * a whole on each change.
     */
    @NonNull
    private List<HistoryEntry> history;
    private boolean marked;
    @NonNull
    private Presence presence;
    @Nullable
    private String note;
    @Nullable
    private Reachability reachability;  // Info about the remote reachability of the node

    /**
     * A TreeSet, so iteration follows the addresses' natural order and getAddress returns the
     * smallest address, not the first one added.
     */
    private Set<NetAddress> addresses;
    /**
     * A node read from a parcel without a hardware address gets HardwareAddress.EMPTY.
     * writeToParcel checks length() > 0 to decide whether to write one.
     */
    private HardwareAddress hardwareAddress;
    private boolean hidden;

    /**
     * Ordered by Port.COMPARATOR, with at most one entry per port number when built through
     * addPort.
     */
    @NonNull
    private List<Port> ports;
    @Nullable
    private NetworkTag networkTag;
    /**
     * addDetection and mergeDetections keep at most one detection per source string.
     */
    @NonNull
    private List<Detection> detections;
    /**
     * Null means no traces. clearTraces resets the field to null rather than to an empty list.
     */
    @Nullable
    private List<TimedLabel> traces;

    @Nullable
    private Contact contact;

    @Nullable
    private CarrierInfo carrierInfo;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reading one value out of place
     * shifts every later read. Fields that are not in the parcel keep Java defaults: null
     * references, zero times, false flags.
     */
    private Node(Parcel in) {
        // The non-null lists get empty values first, so getHistory, getPorts and getDetections
        // never return null on a node read from a parcel.
        this.history = Collections.emptyList();
        this.tags = Collections.emptyList();
        this.ports = Collections.emptyList();
        this.detections = Collections.emptyList();
        this.active = in.readInt() != 0;
        this.flagged = in.readInt() != 0;
        this.sticky = in.readInt() != 0;
        this.fingbox = in.readInt() != 0;
        this.customName = in.readString();
        this.model = in.readString();
        this.brand = in.readString();
        this.description = in.readString();
        // The string read here is the resolved value of getDeviceType, not the raw type field. A
        // fingbox node therefore comes back with type FINGBOX.
        this.type = DeviceType.fromString(in.readString());
        this.addresses = new TreeSet<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // Each address is parsed as IPv4 from the string that writeToParcel took from
            // address.toString().
            addresses.add(Ip4Address.parse(in.readString()));
        }
        // A flag comes first and the address string follows only when the flag is 1, matching the
        // length() > 0 check on the writing side.
        boolean hasMac = in.readInt() != 0;
        if (hasMac) {
            this.hardwareAddress = HardwareAddress.parse(in.readString());
        } else {
            this.hardwareAddress = HardwareAddress.EMPTY;
        }
        this.local = in.readInt() != 0;
        // valueOf needs the exact enum name, which writeToParcel supplies through
        // presence.toString().
        this.presence = Node.Presence.valueOf(in.readString());
        this.createdTime = in.readLong();
        this.lastSeen = in.readLong();

        // Gateway fields come in this order: name, model, domain, routable, fallback, then the MAC
        // flags.
        boolean hasGatewayInfo = in.readInt() != 0;
        if (hasGatewayInfo) {
            String domain = null;
            String model = null;
            String name = null;
            boolean routable = false;
            boolean fallback = false;
            HardwareAddress mac = null;

            name = in.readString();
            model = in.readString();
            domain = in.readString();
            routable = in.readInt() != 0;
            fallback = in.readInt() != 0;

            // Two flags: the outer one says the MAC was non-null, the inner one says it was
            // non-empty. A null MAC is written as 0 and stays null here. An empty MAC is written
            // as 1, 0 and becomes HardwareAddress.EMPTY.
            boolean hasGatewayMac = in.readInt() != 0;
            if (hasGatewayMac) {
                if (in.readInt() != 0) {
                    mac = HardwareAddress.parse(in.readString());
                } else {
                    mac = HardwareAddress.EMPTY;
                }
            }

            gatewayInfo = new GatewayInfo(name, model, domain, mac, routable, fallback);
        }

        boolean hasDnsInfo = in.readInt() != 0;
        if (hasDnsInfo) {
            String domain, name, suffix;
            List<String> aliases = null;

            name = in.readString();
            domain = in.readString();
            suffix = in.readString();
            // A count of zero gives a shared empty list instead of allocating one.
            int aliasesSize = in.readInt();
            if (aliasesSize > 0) {
                aliases = new ArrayList<>();
                for (int i = 0; i < aliasesSize; i++) {
                    aliases.add(in.readString());
                }
            } else {
                aliases = Collections.emptyList();
            }

            // Service records and TTL are not in the parcel, so they come back as an empty list
            // and 0.
            dnsInfo = new DnsInfo(name, domain, suffix, aliases, Collections.<ServiceGroup>emptyList(), 0);
        }
    }

    /**
     * Starts a node with a single address, presence UP, type UNDEFINED, all times at 0, empty
     * lists, and null traces, reachability and note.
     */
    public Node(HardwareAddress hardwareAddress, NetAddress address) {
        this.hardwareAddress = hardwareAddress;
        this.addresses = new TreeSet<>();
        this.addresses.add(address);
        this.active = false;
        this.flagged = false;
        this.sticky = false;
        this.fingbox = false;
        this.type = DeviceType.UNDEFINED;
        this.presence = Node.Presence.UP;
        this.local = false;
        this.createdTime = 0;
        this.lastSeen = 0;
        this.lastOnline = 0;
        this.lastChange = 0;
        this.uptime = 0;
        this.lastScan = 0;
        this.tags = Collections.emptyList();
        this.comment = null;
        this.pinned = false;
        this.history = Collections.emptyList();
        this.marked = false;
        this.ports = Collections.emptyList();
        this.detections = Collections.emptyList();
        this.traces = null;
        this.reachability = null;
        this.note = null;
        this.hidden = false;
        this.contact = null;
        this.carrierInfo = null;
    }

    /**
     * Used only by copy. It stores every reference exactly as passed, including the addresses set.
     */
    private Node(HardwareAddress hardwareAddress, Set<NetAddress> addresses, Presence presence, boolean local, @Nullable String customName, @Nullable String brand, boolean active, boolean flagged, boolean sticky, boolean fingbox, @Nullable String description, @Nullable GatewayInfo gatewayInfo, @Nullable DnsInfo dnsInfo, @Nullable Identity identity, @Nullable ServerInfo netInfo, @Nullable UpnpInfo upnpInfo, @Nullable MdnsInfo mdnsInfo, @Nullable List<TimedLabel> traces, @NonNull DeviceType type, @Nullable String model, long createdTime, long lastSeen, long lastOnline, long lastChange, long uptime, long lastScan, List<String> tags, @Nullable String comment, boolean pinned, List<HistoryEntry> history, boolean marked, List<Port> ports, @Nullable NetworkTag networkTag, List<Detection> detections, @Nullable Reachability reachability, @Nullable String note, boolean hidden, @Nullable Contact contact, @Nullable CarrierInfo carrierInfo) {
        this.hardwareAddress = hardwareAddress;
        this.addresses = addresses;
        this.presence = presence;
        this.local = local;
        this.customName = customName;
        this.brand = brand;
        this.active = active;
        this.flagged = flagged;
        this.sticky = sticky;
        this.fingbox = fingbox;
        this.description = description;
        this.gatewayInfo = gatewayInfo;
        this.dnsInfo = dnsInfo;
        this.identity = identity;
        this.netInfo = netInfo;
        this.upnpInfo = upnpInfo;
        this.mdnsInfo = mdnsInfo;
        this.traces = traces;
        this.type = type;
        this.model = model;
        this.createdTime = createdTime;
        this.lastSeen = lastSeen;
        this.lastOnline = lastOnline;
        this.lastChange = lastChange;
        this.uptime = uptime;
        this.lastScan = lastScan;
        this.tags = tags;
        this.comment = comment;
        this.pinned = pinned;
        this.history = history;
        this.marked = marked;
        this.ports = ports;
        this.networkTag = networkTag;
        this.detections = detections;
        this.reachability = reachability;
        this.note = note;
        this.hidden = hidden;
        this.contact = contact;
        this.carrierInfo = carrierInfo;
    }

    /**
     * Detections with an id come before those without, and among those with an id, higher
     * confidence comes first. For example, an id-less detection at 0.9 ranks below one with an id
     * at 0.2. Two id-less detections compare equal.
     */
    private static int compareByConfidence(Detection d1, Detection d2) {
        if (d1.getId() == null) {
            if (d2.getId() == null)
                return 0;
            else
                return 1;
        } else {
            if (d2.getId() == null)
                return -1;
            else {
                return Double.compare(d2.getConfidence(), d1.getConfidence());
            }
        }
    }

    /**
     * Ranking order: a product is present; then, among those with a product, a product version is
     * present; then higher confidence. Confidence only decides between two detections that agree
     * on both presence checks. Two detections without a product compare equal.
     */
    private static int compareByProduct(Detection d1, Detection d2) {
        if (d1.getProduct() == null) {
            if (d2.getProduct() == null)
                return 0;
            else
                return 1;
        } else {
            if (d2.getProduct() == null)
                return -1;
            else if (d1.getProductVersion() == null) {
                if (d2.getProductVersion() == null)
                    return Double.compare(d2.getConfidence(), d1.getConfidence());
                else
                    return 1;
            } else {
                if (d2.getProductVersion() == null)
                    return -1;
                else {
                    return Double.compare(d2.getConfidence(), d1.getConfidence());
                }
            }
        }
    }

    /**
     * A vendor and model pair beats a raw vendor and raw model pair, which beats neither. Inside
     * the same tier, higher confidence wins. When neither detection has either pair, they compare
     * equal whatever their confidence.
     */
    private static int compareByDevice(Detection d1, Detection d2) {
        if (d1.getVendor() != null && d1.getModel() != null) {
            if (d2.getVendor() != null && d2.getModel() != null) {
                return Double.compare(d2.getConfidence(), d1.getConfidence());
            } else {
                return -1;
            }
        } else {
            if (d2.getVendor() != null && d2.getModel() != null)
                return 1;
            else {
                if (d1.getRawVendor() != null && d1.getRawModel() != null) {
                    if (d2.getRawVendor() != null && d2.getRawModel() != null) {
                        return Double.compare(d2.getConfidence(), d1.getConfidence());
                    } else {
                        return -1;
                    }
                } else {
                    if (d2.getRawVendor() != null && d2.getRawModel() != null)
                        return 1;
                    else
                        return 0;
                }
            }
        }
    }

    /**
     * Like compareByDevice, but it looks only at vendor and then raw vendor, without models. A
     * detection with only a raw vendor still beats one with no vendor at all.
     */
    private static int compareByName(Detection d1, Detection d2) {
        if (d1.getVendor() != null) {
            if (d2.getVendor() != null) {
                return Double.compare(d2.getConfidence(), d1.getConfidence());
            } else {
                return -1;
            }
        } else {
            if (d2.getVendor() != null)
                return 1;
            else {
                if (d1.getRawVendor() != null) {
                    if (d2.getRawVendor() != null) {
                        return Double.compare(d2.getConfidence(), d1.getConfidence());
                    } else {
                        return -1;
                    }
                } else {
                    if (d2.getRawVendor() != null)
                        return 1;
                    else
                        return 0;
                }
            }
        }
    }

    @Nullable
    public List<TimedLabel> getTraces() {
        return traces;
    }

    @NonNull
    public DeviceType getType() {
        return type;
    }

    /**
     * Returns the smallest address in set order. On an empty set, as left by clearAddresses, the
     * iterator throws NoSuchElementException. That affects hasRoutableAddress, isSpecialAddress,
     * getDisplayName and toString too.
     */
    @NonNull
    public NetAddress getAddress() {
        return addresses.iterator().next();
    }

    @NonNull
    public Set<NetAddress> getAddresses() {
        return addresses;
    }

    @Nullable
    public Reachability getReachability() {
        return reachability;
    }

    /**
     * Looks for the start of the current up or in-range streak in history. A down node, a history
     * of fewer than two entries, or any failed check falls back to createdTime.
     */
    public long getFirstSeen() {
        if (isDown()) return getCreatedTime();
        if (history.size() < 2) {
            return getCreatedTime();
        }

        // Find the first state change entry
        int i;
        StateChangeEntry firstUp = null;
        for (i = 0; i < history.size(); i++) {
            if (history.get(i) instanceof StateChangeEntry) {
                // The post-increment takes effect before break, and break skips the loop's own
                // i++, so the second loop starts at the entry just after firstUp.
                firstUp = (StateChangeEntry) history.get(i++);
                break;
            }
        }
        if (firstUp == null) {
            return getCreatedTime();
        }
        // The newest state change is used only when its timestamp equals createdTime and its
        // presence matches the node's current presence.
        if (firstUp.getTimestamp() != this.createdTime) {
            return getCreatedTime();
        }
        if (firstUp.getPresence() != this.presence) {
            return getCreatedTime();
        }

        // Follow the state changes while the node stays up or in range
        StateChangeEntry lastUp = null;
        // Walks toward older entries and stops at the first state change that is neither UP nor
        // INRANGE. Entries of other types are skipped but do not stop the walk.
        for (; i < history.size(); i++) {
            if (history.get(i) instanceof StateChangeEntry) {
                StateChangeEntry entry = (StateChangeEntry) history.get(i);
                if (entry.getPresence() != Node.Presence.UP && entry.getPresence() != Node.Presence.INRANGE)
                    break;
                lastUp = entry;
            }
        }
        if (lastUp == null) {
            return getCreatedTime();
        }

        // Example with createdTime 900 and entries newest first: UP at 900, INRANGE starting 600,
        // UP starting 400, then DOWN. The walk stops at DOWN, so lastUp is the UP that started at
        // 400, and the result is 400.
        return lastUp.getStartTime();
    }

    public long getLastChange() {
        return lastChange;
    }

    /**
     * A node that is not down returns createdTime. A down node returns the later of lastOnline and
     * lastChange; for example, 1000 and 1500 give 1500. When both are 0, it falls back to
     * createdTime.
     */
    public long getLastActive() {
        if (!isDown())
            return getCreatedTime();

        long lastActive = Math.max(getLastOnline(), getLastChange());
        return lastActive == 0 ? getCreatedTime() : lastActive;
    }

    public long getLastOnline() {
        return lastOnline;
    }

    @NonNull
    public List<HistoryEntry> getHistory() {
        return history;
    }

    @NonNull
    public List<Port> getPorts() {
        return this.ports;
    }

    @Nullable
    public GatewayInfo getGatewayInfo() {
        return gatewayInfo;
    }

    public String getModel() {
        return model;
    }

    @Nullable
    public String getNote() {
        return note;
    }

    @Nullable
    public Contact getContact() {
        return contact;
    }

    /**
     * Returns createdTime for a node that is up or in range. For a down node it returns
     * getLastActive.
     */
    public long getUptime() {
        if (!isDown())
            return getCreatedTime();

        return getLastActive();
    }

    public ServerInfo getNetInfo() {
        return netInfo;
    }

    public Presence getPresence() {
        return presence;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUptimeTotal() {
        return uptime;
    }

    public List<String> getAliases() {
        return tags;
    }

    @Nullable
    public NetworkTag getNetworkTag() {
        return networkTag;
    }

    @Nullable
    public Identity getIdentity() {
        return identity;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Only the first address in set order is compared with Ip4Address.NULL_ADDRESS.
     */
    public boolean hasRoutableAddress() {
        return !getAddress().equals(Ip4Address.NULL_ADDRESS);
    }

    public boolean isSpecialAddress() {
        return getAddress().equals(Ip4Address.SPECIAL_ADDRESS);
    }

    public void clearDetections() {
        detections = Collections.emptyList();
    }

    public void setLastScan(long lastScan) {
        this.lastScan = lastScan;
    }

    public void setDnsInfo(@Nullable DnsInfo dnsInfo) {
        this.dnsInfo = dnsInfo;
    }

    /**
     * Replaces the detection that has the same source, keeping its position, or appends the new
     * one when no source matches.
     */
    public void addDetection(@NonNull Detection detection) {
        int p = -1;
        for (int i = 0; i < detections.size(); i++) {
            if (detections.get(i).getSource().equals(detection.getSource())) {
                p = i;
                break;
            }
        }
        // Copies before changing anything, because the stored list may be unmodifiable and a list
        // handed out earlier must keep its old content.
        detections = new ArrayList<>(detections);
        if (p != -1) {
            detections.set(p, detection);
        } else {
            detections.add(detection);
        }
        detections = Collections.unmodifiableList(detections);
    }

    public void setMdnsInfo(@Nullable MdnsInfo mdnsInfo) {
        this.mdnsInfo = mdnsInfo;
    }

    public void setUpnpInfo(@Nullable UpnpInfo upnpInfo) {
        this.upnpInfo = upnpInfo;
    }

    public void setReachability(@Nullable Reachability reachability) {
        this.reachability = reachability;
    }

    public void setGatewayInfo(@Nullable GatewayInfo gatewayInfo) {
        this.gatewayInfo = gatewayInfo;
    }

    public void setNetInfo(@Nullable ServerInfo netInfo) {
        this.netInfo = netInfo;
    }

    public void setPresence(@NonNull Presence presence) {
        this.presence = presence;
    }

    public void setIdentity(@Nullable Identity identity) {
        this.identity = identity;
    }

    public void setContact(@Nullable Contact contact) {
        this.contact = contact;
    }

    public void setType(@NonNull DeviceType type) {
        this.type = type;
    }

    public void setCarrierInfo(@Nullable CarrierInfo carrierInfo) {
        this.carrierInfo = carrierInfo;
    }

    public void setHardwareAddress(@NonNull HardwareAddress hardwareAddress) {
        this.hardwareAddress = hardwareAddress;
    }

    /**
     * Replaces the port with the same number in place. Otherwise it appends the port and re-sorts.
     */
    public void addPort(@NonNull Port port) {
        int p = -1;
        for (int i = 0; i < ports.size(); i++) {
            if (ports.get(i).getNumber() == port.getNumber()) {
                p = i;
                break;
            }
        }
        ports = new ArrayList<>(ports);
        if (p != -1) {
            ports.set(p, port);
        } else {
            ports.add(port);
            // Sorting happens only after an append. A replacement keeps the same port number, so
            // the position it takes over stays correct.
            Collections.sort(ports, Port.COMPARATOR);
        }
        ports = Collections.unmodifiableList(ports);
    }

    public void setNetworkTag(@Nullable NetworkTag networkTag) {
        this.networkTag = networkTag;
    }

    /**
     * Puts the new entry at the front and keeps at most 50. With 50 entries already stored,
     * newSize stays 50, so the new entry plus the first 49 old ones are kept and the oldest one is
     * dropped.
     */
    public void addHistoryEntry(HistoryEntry newEntry) {
        int newSize = history.size() + 1;
        if (newSize > 50)
            newSize = 50;

        List<HistoryEntry> list = new ArrayList<>(newSize);
        list.add(newEntry);
        for (int i = 0; i < newSize - 1; i++) {
            list.add(history.get(i));
        }
        // The list is already newest first, so a full sort is needed only when the new entry is
        // older than the previous head.
        if (list.size() > 1 && newEntry.getTimestamp() < list.get(1).getTimestamp())
            Collections.sort(list, timeOrder);
        history = Collections.unmodifiableList(list);
    }

    public void setComment(@Nullable String comment) {
        this.comment = comment;
    }

    /**
     * An empty current list is replaced by the given list itself. An empty given list leaves the
     * current list unchanged.
     */
    public void mergeDetections(List<Detection> newDetections) {
        if (detections.isEmpty()) {
            this.detections = newDetections;

        } else if (newDetections.isEmpty()) {
            return;

        } else {
            // Keyed by source, with new detections put second, so on the same source the new one
            // wins. Example: current A1, B1 and new B2, C2 give A1, B2, C2, ordered by source
            // string.
            Map<String, Detection> updated = new TreeMap<>();
            for (Detection detection : detections) {
                updated.put(detection.getSource(), detection);
            }
            for (Detection detection : newDetections) {
                updated.put(detection.getSource(), detection);
            }
            this.detections = new ArrayList<>(updated.values());
        }
    }

    public void setFingbox(boolean fingbox) {
        this.fingbox = fingbox;
    }

    /**
     * Returns false without changing anything when an equal address is already in the set.
     */
    public boolean addAddress(@NonNull NetAddress address) {
        return addresses.add(address);
    }

    public boolean isPinned() {
        return pinned;
    }

    public void clearTraces() {
        traces = null;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void updateDnsInfo(DnsInfo dnsInfo) {
        this.dnsInfo = dnsInfo;
    }

    public void setCustomName(@Nullable String customName) {
        this.customName = customName;
    }

    /**
     * unmodifiableList is a view, so later changes to the caller's list show through this node.
     */
    public void setDetections(List<Detection> detections) {
        this.detections = Collections.unmodifiableList(detections);
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isMarked() {
        return marked;
    }

    /**
     * Leaves the set empty. Add an address before calling getAddress or anything built on it.
     */
    public void clearAddresses() {
        addresses.clear();
    }

    public void setLastChange(long lastChange) {
        this.lastChange = lastChange;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    public void setTraces(List<TimedLabel> traces) {
        this.traces = Collections.unmodifiableList(traces);
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isOnlineNow() {
        Reachability reachability = this.reachability;
        return reachability != null && reachability.isActiveNow();
    }

    public void clearHistory() {
        history = Collections.emptyList();
    }

    public void setLastOnline(long lastOnline) {
        this.lastOnline = lastOnline;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Sorts and trims the caller's list in place, so that list must be modifiable. After the
     * newest-first sort, removing from the end drops the oldest entries until 50 are left.
     */
    public void setHistory(List<HistoryEntry> history) {
        Collections.sort(history, timeOrder);
        while (history.size() > 50) {
            history.remove(history.size() - 1);
        }
        this.history = Collections.unmodifiableList(history);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets a fresh TreeSet, so address changes on the copy do not touch this node. Lists and info
     * objects are shared. Shared lists are safe because list setters replace them, but a mutable
     * shared object such as Identity (setTimestamp) changes for both nodes.
     */
    public Node copy() {
        return new Node(hardwareAddress, new TreeSet<>(this.addresses), presence, local, customName, brand, active, flagged, sticky, fingbox, description, gatewayInfo, dnsInfo, identity, netInfo, upnpInfo, mdnsInfo, traces, type, model, createdTime, lastSeen, lastOnline, lastChange, uptime, lastScan, tags, comment, pinned, history, marked, ports, networkTag, detections, reachability, note, hidden, contact, carrierInfo);
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPorts(List<Port> ports) {
        this.ports = Collections.unmodifiableList(ports);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public boolean isDown() {
        return presence == Presence.DOWN;
    }

    /**
     * Order of choice: the fingbox flag, then an explicit type, then the id of the detection that
     * byConfidence ranks first. The result is UNDEFINED when the top detection has no id. Because
     * ids rank first, that happens only when no detection has an id.
     */
    @NonNull
    public DeviceType getDeviceType() {
        if (fingbox)
            return DeviceType.FINGBOX;
        if (type != DeviceType.UNDEFINED)
            return type;
        if (!getDetections().isEmpty()) {
            // Sorting a copy keeps the stored list unchanged and avoids sorting an unmodifiable
            // list.
            List<Detection> list = new ArrayList<>(getDetections());
            Collections.sort(list, byConfidence);
            Node.Detection detection = list.get(0);
            if (detection.getId() != null) {
                return DeviceType.fromString(detection.getId());
            }
        }
        return DeviceType.UNDEFINED;
    }
    public void setUptime(long uptime) {
        this.uptime = uptime;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setAliases(List<String> aliases) {
        this.tags = Collections.unmodifiableList(aliases);
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isSticky() {
        return sticky;
    }

    /**
     * Same as getDeviceType, except UNDEFINED becomes GENERIC.
     */
    public DeviceType getDeviceTypeOrGeneric() {
        DeviceType type = getDeviceType();
        return type == DeviceType.UNDEFINED ? DeviceType.GENERIC : type;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Returns the best known VENDOR for this Node
     */
    @Nullable
    public String getVendorName() {
        // Uses the detection that byName ranks first: its vendor if present, otherwise a
        // reformatted raw vendor. The result is null when there are no detections or the top one
        // has neither.
        if (!getDetections().isEmpty()) {
            List<Detection> list = new ArrayList<>(getDetections());
            Collections.sort(list, byName);
            Node.Detection detection = list.get(0);
            if (detection.getVendor() != null) {
                return detection.getVendor();
            } else if (detection.getRawVendor() != null) {
                String name = detection.getRawVendor();
                // An all-caps raw vendor longer than three characters, such as "ACMECORP", goes to
                // toTitleCase. A short one such as "ABC", or a mixed-case one, goes to normalize
                // instead.
                if (TextFormat.isAllCaps(name) && name.length() > 3) {
                    return TextFormat.toTitleCase(name);
                } else {
                    return TextFormat.normalize(name);
                }
            }
        }
        return null;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isInRange() {
        return presence == Node.Presence.INRANGE;
    }

    /**
     * Returns the best known MODEL and VENDOR for this Node as a single String: Example "Samsung / Galaxy S7"
     */
    @Nullable
    public String getDescriptionFromDetections() {
        // Uses the detection that byDevice ranks first. A vendor and model pair is joined as is; a
        // raw pair is cleaned up first. The result is null when the top detection has neither
        // pair.
        if (!getDetections().isEmpty()) {
            List<Detection> list = new ArrayList<>(getDetections());
            Collections.sort(list, byDevice);
            Node.Detection detection = list.get(0);
            if (detection.getVendor() != null && detection.getModel() != null) {
                String vendor = detection.getVendor();
                String model = detection.getModel();
                return vendor + " / " + model;
            } else if (detection.getRawVendor() != null && detection.getRawModel() != null) {
                String vendor = detection.getRawVendor();
                String model = detection.getRawModel();
                // Removes a repeated vendor prefix. For example, vendor "Acme" and model "Acme
                // Router X" give " Router X", which trim turns into "Router X", so the result is
                // "Acme / Router X".
                if (model.startsWith(vendor + " ")) {
                    model = model.substring(vendor.length()).trim();
                }
                model = TextFormat.normalize(model);
                if (TextFormat.isAllCaps(vendor) && vendor.length() > 3) {
                    vendor = TextFormat.toTitleCase(vendor);
                } else {
                    vendor = TextFormat.normalize(vendor);
                }
                return vendor + " / " + model;
            }
        }
        return null;
    }

    public boolean isRemoteOnline() {
        Reachability reachability = this.reachability;
        return reachability != null && reachability.isRemote();
    }

    /**
     * Returns the best known MODEL for this Node
     */
    @Nullable
    public String getModelName() {
        // Ranks with byDevice, not byName. A model, or else a raw model, is used even when the
        // vendor it was paired with is missing.
        if (!getDetections().isEmpty()) {
            List<Detection> list = new ArrayList<>(getDetections());
            Collections.sort(list, byDevice);
            Node.Detection detection = list.get(0);
            if (detection.getModel() != null) {
                return detection.getModel();
            } else if (detection.getRawModel() != null) {
                String vendor = detection.getRawVendor();
                String model = detection.getRawModel();
                if (model.startsWith(vendor + " ")) {
                    model = model.substring(vendor.length()).trim();
                }
                return TextFormat.normalize(model);
            }
        }
        return null;
    }

    public boolean isLocal() {
        return local;
    }

    /**
     * Falls back from getName to the first address, but only when that address is neither the
     * special nor the null address. After that it tries the hardware address string and finally
     * the empty string.
     */
    public String getDisplayName() {
        String name = getName();
        if (name == null) {
            if (!isSpecialAddress() && hasRoutableAddress()) {
                name = getAddress().toString();
            } else if (getHardwareAddress() != null) {
                name = getHardwareAddress().toString();
            } else {
                name = "";
            }
        }
        return name;
    }

    public boolean isActive() {
        return active;
    }

    @Nullable
    public String getName() {
        // The custom name wins whenever it is non-empty, even when NameFilter would reject it.
        // Every other source must pass NameFilter.isValidName, checked in this order: identity
        // hostname, DNS name, server name, gateway name, description, UPnP udn, mDNS name.
        String name = customName;
        if (name != null && name.length() > 0) {
            return customName;
        }
        if (identity != null && identity.getHostname() != null) {
            if (NameFilter.isValidName(identity.getHostname())) {
                return identity.getHostname();
            }
        }
        if (dnsInfo != null && dnsInfo.name != null) {
            if (NameFilter.isValidName(dnsInfo.getName())) {
                return dnsInfo.name;
            }
        }
        if (netInfo != null && netInfo.name != null) {
            if (NameFilter.isValidName(netInfo.getName())) {
                return netInfo.name;
            }
        }
        if (gatewayInfo != null && gatewayInfo.name != null) {
            if (NameFilter.isValidName(gatewayInfo.getName())) {
                return gatewayInfo.name;
            }
        }
        if (description != null && description.length() > 0) {
            if (NameFilter.isValidName(description)) {
                return description;
            }
        }
        // getUuid returns the udn field, so the value that is checked is the same value that is
        // returned.
        if (upnpInfo != null && upnpInfo.udn != null) {
            if (NameFilter.isValidName(upnpInfo.getUuid())) {
                return upnpInfo.udn;
            }
        }
        if (mdnsInfo != null && mdnsInfo.name != null) {
            if (NameFilter.isValidName(mdnsInfo.getName())) {
                return mdnsInfo.name;
            }
        }
        return null;
    }

    public boolean isUp() {
        return presence == Presence.UP;
    }

    /**
     * Uses the detection that byProduct ranks first. A product P with version V gives "P V";
     * without a version it gives just P. The result is null when the top detection has no product.
     */
    @Nullable
    public String getOsName() {
        if (!getDetections().isEmpty()) {
            List<Detection> list = new ArrayList<>(getDetections());
            Collections.sort(list, byProduct);
            Node.Detection detection = list.get(0);
            if (detection.getProduct() != null) {
                if (detection.getProductVersion() != null) {
                    return detection.getProduct() + " " + detection.getProductVersion();
                } else {
                    return detection.getProduct();
                }
            }
        }
        return null;
    }

    /**
     * Scans detections in stored order, not ranked order, and returns the value of the first
     * attribute named "storage_size". The result is null when none is found.
     */
    public String getStorageSize() {
        List<Node.Detection> detectionList = getDetections();
        if (!detectionList.isEmpty()) {
            Node.Detection detection;
            for (int i = 0; i < detectionList.size(); i++) {
                detection = detectionList.get(i);
                if (detection.attributes != null && detection.attributes.size() > 0) {
                    for (Node.Attribute attribute : detection.attributes) {
                        if (attribute.getName().equals("storage_size"))
                            return attribute.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Tries the best available label in turn: a name, then the detection description, then type
     * and brand, then getDisplayName.
     */
    public String getDisplayTitle() {
        // Prefer name
        String name = getName();
        if (name != null)
            return name;

        // Then detection
        name = getDescriptionFromDetections();
        if (name != null)
            return name;

        // Then type and brand
        String type = "";
        DeviceType t = getDeviceType();
        // A type label L and a vendor or brand B give "L / B". With only one of them, that one is
        // used alone. UNDEFINED and GENERIC add no label.
        if (t != DeviceType.UNDEFINED && t != DeviceType.GENERIC)
            type = t.getLabel();

        String brand = getVendorName();
        if (brand == null) {
            brand = getBrand();
        }
        if (brand != null) {
            if (type.isEmpty()) {
                type = brand;
            } else {
                type += " / " + brand;
            }
        }
        if (!type.isEmpty()) {
            return type;
        }

        // Finally the address
        return getDisplayName();
    }

    @Nullable
    public DnsInfo getDnsInfo() {
        return dnsInfo;
    }

    @Nullable
    public CarrierInfo getCarrierInfo() {
        return carrierInfo;
    }

    public long getLastScan() {
        return lastScan;
    }

    @Nullable
    public String getComment() {
        return comment;
    }

    @Nullable
    public String getCustomName() {
        return customName;
    }

    /**
     * Produces text such as "Node Kitchen [HW=mac (Brand), IP=addr, More IPs=3]". The count covers
     * every address in the set, including the one shown.
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("Node");
        if (customName != null) {
            buf.append(" ").append(this.customName);
        }
        buf.append(" [HW=").append(hardwareAddress);
        if (brand != null) {
            buf.append(" (").append(brand).append(")");
        }
        buf.append(", IP=").append(getAddress());
        if (addresses.size() > 1) {
            buf.append(", More IPs=").append(addresses.size());
        }
        buf.append("]");
        return buf.toString();
    }

    @NonNull
    public List<Node.Detection> getDetections() {
        return detections;
    }

    @Nullable
    public MdnsInfo getMdnsInfo() {
        return mdnsInfo;
    }

    @Nullable
    public UpnpInfo getUpnpInfo() {
        return upnpInfo;
    }

    /**
     * The write order must match the parcel constructor field by field. Ports, history,
     * detections, traces, tags, the info objects other than gateway and DNS, and most timestamps
     * are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.active ? 1 : 0);
        dest.writeInt(this.flagged ? 1 : 0);
        dest.writeInt(this.sticky ? 1 : 0);
        dest.writeInt(this.fingbox ? 1 : 0);
        dest.writeString(this.customName);
        dest.writeString(this.model);
        dest.writeString(this.brand);
        dest.writeString(this.description);
        // Writes the resolved device type, so fingbox status and detection-based types are frozen
        // into the type field on the reading side.
        dest.writeString(this.getDeviceType().toString());
        dest.writeInt(addresses.size());
        for (NetAddress address : addresses) {
            dest.writeString(address.toString());
        }
        dest.writeInt(this.getHardwareAddress().length() > 0 ? 1 : 0);
        if (this.getHardwareAddress().length() > 0) {
            dest.writeString(this.getHardwareAddress().toString());
        }
        dest.writeInt(this.local ? 1 : 0);
        dest.writeString(this.presence.toString());
        dest.writeLong(this.createdTime);
        dest.writeLong(this.lastSeen);

        dest.writeInt(this.gatewayInfo != null ? 1 : 0);
        if (this.gatewayInfo != null) {
            dest.writeString(this.gatewayInfo.getName());
            dest.writeString(this.gatewayInfo.getModel());
            dest.writeString(this.gatewayInfo.getDomain());
            dest.writeInt(this.gatewayInfo.isRoutable() ? 1 : 0);
            dest.writeInt(this.gatewayInfo.isFallback() ? 1 : 0);
            // The outer flag records a non-null gateway MAC and the inner flag a non-empty one.
            // Both must be written for the reader's nested checks to stay aligned.
            dest.writeInt(this.gatewayInfo.getAddress() != null ? 1 : 0);
            if (this.gatewayInfo.getAddress() != null) {
                dest.writeInt(this.gatewayInfo.getAddress().length() > 0 ? 1 : 0);
                if (this.gatewayInfo.getAddress().length() > 0) {
                    dest.writeString(this.gatewayInfo.getAddress().toString());
                }
            }
        }

        dest.writeInt(this.dnsInfo != null ? 1 : 0);
        if (this.dnsInfo != null) {
            dest.writeString(this.dnsInfo.getName());
            dest.writeString(this.dnsInfo.getDomain());
            dest.writeString(this.dnsInfo.getSuffix());
            dest.writeInt(this.dnsInfo.getAliases().size());
            for (String alias : this.dnsInfo.getAliases()) {
                dest.writeString(alias);
            }
        }
    }

    public long getLastSeen() {
        return lastSeen;
    }

    @NonNull
    public HardwareAddress getHardwareAddress() {
        return hardwareAddress;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    /**
     * UP and INRANGE count as present when getFirstSeen walks history. Only DOWN makes isDown
     * true.
     */
    public enum Presence {
        UP, DOWN, INRANGE
    }

    public enum NodeState {
        UP, DOWN, UNKNOWN
    }

    /**
     * Compares h2 against h1 so that larger timestamps sort first. Long.compare avoids the
     * overflow that subtracting two long timestamps could cause.
     */
    public static class DescendingTimeComparator implements Comparator<HistoryEntry> {
        @Override
        public int compare(HistoryEntry h1, HistoryEntry h2) {
            return Long.compare(h2.getTimestamp(), h1.getTimestamp());
        }
    }

    /**
     * A name and value pair carried by a Detection. getStorageSize looks one up by name.
     */
    public static class Attribute {

        @NonNull
        private String name;
        @NonNull
        private String value;

        public Attribute(@NonNull String name, @NonNull String value) {
            this.name = name;
            this.value = value;
        }

        @NonNull
        public String getName() {
            return name;
        }

        @NonNull
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return name + "=" + value;
        }
    }

    /**
     * Parcelable on its own, separate from Node's parcel format. The constructor must read
     * hardware address, manufacturer, model and os in the order writeToParcel writes them.
     */
    public static class DeviceInfo implements Parcelable {
        public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel in) {
                return new DeviceInfo(in);
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };

        private HardwareAddress hardwareAddress;
        private String manufacturer;
        private String model;
        private String os;

        protected DeviceInfo(Parcel in) {
            this.hardwareAddress = in.readParcelable(HardwareAddress.class.getClassLoader());
            this.manufacturer = in.readString();
            this.model = in.readString();
            this.os = in.readString();
        }

        public DeviceInfo(HardwareAddress hardwareAddress, String manufacturer, String model, String os) {
            this.hardwareAddress = hardwareAddress;
            this.manufacturer = manufacturer;
            this.model = model;
            this.os = os;
        }

        public HardwareAddress getAddress() {
            return hardwareAddress;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(hardwareAddress, flags);
            dest.writeString(manufacturer);
            dest.writeString(model);
            dest.writeString(os);
        }
    }

    /**
     * DNS data for a node. Its name is the third candidate in getName. Only name, domain, suffix
     * and aliases go through Node's parcel.
     */
    public static class DnsInfo {

        @Nullable
        private List<ServiceGroup> records;
        @Nullable
        private List<String> aliases;
        @Nullable
        private String suffix;
        @Nullable
        private String domain;
        @Nullable
        private String name;
        private long ttl;

        public DnsInfo(@Nullable String name, @Nullable String domain, @Nullable String suffix, @Nullable List<String> aliases, @Nullable List<ServiceGroup> records, long ttl) {
            this.name = name;
            this.domain = domain;
            this.suffix = suffix;
            // Both lists are stored as unmodifiable views of the lists passed in.
            this.aliases = Collections.unmodifiableList(aliases);
            this.records = Collections.unmodifiableList(records);
            this.ttl = ttl;
        }

        /**
         * Leaves domain and suffix null and aliases empty, for callers that have only a name and
         * records.
         */
        public DnsInfo(@Nullable String name, @Nullable List<ServiceGroup> records, long ttl) {
            this.name = name;
            this.domain = null;
            this.suffix = null;
            this.aliases = Collections.emptyList();
            this.records = Collections.unmodifiableList(records);
            this.ttl = ttl;
        }

        public String getDomain() {
            return domain;
        }

        public String getSuffix() {
            return suffix;
        }

        public String getName() {
            return name;
        }

        public List<ServiceGroup> getRecords() {
            return records;
        }

        public List<String> getAliases() {
            return aliases;
        }

        public long getTtl() {
            return ttl;
        }
    }

    /**
     * Keeps the entries list reference exactly as given.
     */
    public static class ServiceGroup {
        @Nullable
        private String label;
        @Nullable
        private List<Node.ServiceEntry> entries;

        public ServiceGroup(@Nullable String label, @Nullable List<Node.ServiceEntry> entries) {
            this.label = label;
            this.entries = entries;
        }

        public List<Node.ServiceEntry> getEntries() {
            return entries;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class ServiceEntry {
        @Nullable
        private String key;
        @Nullable
        private String value;

        public ServiceEntry(@Nullable String key, @Nullable String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One identification result. Its source string is the key that addDetection and
     * mergeDetections use to replace an older result from the same source.
     */
    public static final class Detection {
        @NonNull
        private String source;
        @Nullable
        private String id;
        @Nullable
        private String rawVendor;
        @Nullable
        private String rawModel;
        @Nullable
        private String vendor;
        @Nullable
        private String model;
        @Nullable
        private String product;
        @Nullable
        private String productVersion;
        @Nullable
        private List<Attribute> attributes;
        private double confidence;

        public Detection(@NonNull String source, @Nullable String id, @Nullable String rawVendor, @Nullable String rawModel, @Nullable String vendor, @Nullable String model, @Nullable String product, @Nullable String productVersion, @Nullable List<Attribute> attributes, double confidence) {
            this.source = source;
            this.id = id;
            this.rawVendor = rawVendor;
            this.rawModel = rawModel;
            this.vendor = vendor;
            this.model = model;
            this.product = product;
            this.productVersion = productVersion;
            this.attributes = attributes;
            this.confidence = confidence;
        }

        public String getId() {
            return id;
        }

        public String getRawVendor() {
            return rawVendor;
        }

        public String getVendor() {
            return vendor;
        }

        public String getRawModel() {
            return rawModel;
        }

        public String getModel() {
            return model;
        }

        /**
         * Compares every field except confidence, so two detections that differ only in confidence
         * are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Detection detection = (Detection) o;

            if (!source.equals(detection.source)) return false;
            if (id != null ? !id.equals(detection.id) : detection.id != null) return false;
            if (rawVendor != null ? !rawVendor.equals(detection.rawVendor) : detection.rawVendor != null) return false;
            if (rawModel != null ? !rawModel.equals(detection.rawModel) : detection.rawModel != null) return false;
            if (vendor != null ? !vendor.equals(detection.vendor) : detection.vendor != null) return false;
            if (model != null ? !model.equals(detection.model) : detection.model != null) return false;
            if (product != null ? !product.equals(detection.product) : detection.product != null) return false;
            if (productVersion != null ? !productVersion.equals(detection.productVersion) : detection.productVersion != null) return false;
            return attributes != null ? attributes.equals(detection.attributes) : detection.attributes == null;
        }

        public String getProduct() {
            return product;
        }

        public String getProductVersion() {
            return productVersion;
        }

        public List<Attribute> getAttributes() {
            return attributes;
        }

        /**
         * Combines the same fields as equals with the usual multiply-by-31 scheme, leaving
         * confidence out to stay consistent with equals.
         */
        @Override
        public int hashCode() {
            int result = source.hashCode();
            result = 31 * result + (id != null ? id.hashCode() : 0);
            result = 31 * result + (rawVendor != null ? rawVendor.hashCode() : 0);
            result = 31 * result + (rawModel != null ? rawModel.hashCode() : 0);
            result = 31 * result + (vendor != null ? vendor.hashCode() : 0);
            result = 31 * result + (model != null ? model.hashCode() : 0);
            result = 31 * result + (product != null ? product.hashCode() : 0);
            result = 31 * result + (productVersion != null ? productVersion.hashCode() : 0);
            result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
            return result;
        }

        /**
         * A positive stored confidence is returned as is. Otherwise the source decides: for
         * example, a zero confidence with source "H:UPnP" gives 0.4, and an unlisted source gives
         * 0.2.
         */
        public double getConfidence() {
            if (confidence > 0) {
                return confidence;
            }
            switch (source) {
                case "SURE":
                    return 1;
                case "H:SNMP":
                    return 0.5;
                case "H:UPnP":
                    return 0.4;
                case "H:BONJOUR":
                    return 0.3;
                case "H:EMPIRIC":
                    return 0.1;
            }
            return 0.2;
        }

        public String getSource() {
            return source;
        }
    }

    /**
     * The hostname is the second name candidate in getName, after the custom name. Both lists are
     * wrapped as unmodifiable views, and the macAlias argument is stored as extras.
     */
    public static class Identity {

        @Nullable
        private String hostname;
        @Nullable
        private List<String> services;
        @Nullable
        private String model;
        @Nullable
        private String vendor;
        @Nullable
        private List<String> extras;
        private long timestamp;

        public Identity(@Nullable String hostname, @Nullable List<String> services, @Nullable String model, @Nullable String vendor, @Nullable List<String> macAlias, long timestamp) {
            this.hostname = hostname;
            this.services = Collections.unmodifiableList(services);
            this.model = model;
            this.vendor = vendor;
            this.extras = Collections.unmodifiableList(macAlias);
            this.timestamp = timestamp;
        }

        public List<String> getServices() {
            return services;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getModel() {
            return model;
        }

        public String getVendor() {
            return vendor;
        }

        public String getHostname() {
            return hostname;
        }

        public List<String> getExtras() {
            return extras;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * The name is the fifth candidate in getName. The address is parceled with the two-flag scheme
     * that tells null apart from empty.
     */
    public static class GatewayInfo {
        @Nullable
        private HardwareAddress address;
        @Nullable
        private String domain;

        @Nullable
        private String model;

        @Nullable
        private String name;
        private boolean routable;
        private boolean fallback;

        public GatewayInfo(@Nullable String name, @Nullable String model, @Nullable String domain, @Nullable HardwareAddress mac, boolean routable, boolean fallback) {
            this.name = name;
            this.model = model;
            this.domain = domain;
            this.address = mac;
            this.routable = routable;
            this.fallback = fallback;
        }

        public String getModel() {
            return model;
        }

        public HardwareAddress getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getDomain() {
            return domain;
        }

        public boolean isFallback() {
            return fallback;
        }

        public boolean isRoutable() {
            return routable;
        }
    }

    /**
     * The name is the last candidate in getName. Service type and hostname are required to be
     * non-null.
     */
    public static class MdnsInfo {

        @NonNull
        private String serviceType;
        @NonNull
        private String hostname;
        @Nullable
        private String domain;
        @Nullable
        private String name;
        private long time;

        public MdnsInfo(@NonNull String serviceType, @NonNull String hostname, @Nullable String domain, @Nullable String name, long time) {
            this.serviceType = serviceType;
            this.hostname = hostname;
            this.domain = domain;
            this.name = name;
            this.time = time;
        }

        public long getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getHostname() {
            return hostname;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getDomain() {
            return domain;
        }
    }

    /**
     * Holds an update time, a delay and an acknowledgement flag. isActiveNow and isRemote apply
     * the same time check to opposite values of the flag, so they never both return true for the
     * same state.
     */
    public static class Reachability {

        private long updateTime;
        private long remoteDelay;
        private boolean remoteAcknowledges;

        public Reachability(long updateTime, long remoteDelay, boolean remoteAcknowledges) {
            this.updateTime = updateTime;
            this.remoteDelay = remoteDelay;
            this.remoteAcknowledges = remoteAcknowledges;
        }

        public long getStart() {
            return remoteDelay;
        }

        public long getEnd() {
            return updateTime;
        }

        /**
         * True only without acknowledgement, when the delay is 0 or the window is still open.
         * Example: updateTime 10000 and delay 5000 give true at 14000 and false at 16000.
         */
        boolean isActiveNow() {
            // A zero delay never expires
            if (!this.remoteAcknowledges) {
                if (remoteDelay == 0 || updateTime + remoteDelay >= System.currentTimeMillis()) {
                    return true;
                }
            }
            return false;
        }

        public boolean isFlag() {
            return remoteAcknowledges;
        }

        /**
         * Same time window as isActiveNow, but it requires the acknowledgement flag to be set.
         * isRemoteOnline relies on this.
         */
        boolean isRemote() {
            if (this.remoteAcknowledges) {
                if (remoteDelay == 0 || updateTime + remoteDelay >= System.currentTimeMillis()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * A label stamped with a time. The node holds a list of them as traces.
     */
    public static class TimedLabel {
        @Nullable
        private String label;
        private long timestamp;

        public TimedLabel(@Nullable String name, long timestamp) {
            this.label = name;
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getLabel() {
            return label;
        }

    }

    /**
     * The name is the fourth candidate in getName. Every string except product is required to be
     * non-null.
     */
    public static class ServerInfo {

        @NonNull
        private String type;
        @NonNull
        private String name;
        @Nullable
        private String product;
        @NonNull
        private String hostname;
        @NonNull
        private String path;
        private int port;
        private long timestamp;

        public ServerInfo(@NonNull String type, @NonNull String name, @Nullable String product, @NonNull String hostname, @NonNull String path, int port, long timestamp) {
            this.type = type;
            this.name = name;
            this.product = product;
            this.hostname = hostname;
            this.path = path;
            this.port = port;
            this.timestamp = timestamp;
        }

        public String getHostname() {
            return hostname;
        }

        public String getProduct() {
            return product;
        }

        public String getPath() {
            return path;
        }

        public String getName() {
            return name;
        }

        public int getPort() {
            return port;
        }

        public String getType() {
            return type;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * getName checks and returns the udn through getUuid. The friendly name is not used there.
     */
    public static class UpnpInfo {

        @Nullable
        private String friendlyName;
        @Nullable
        private String modelName;
        @Nullable
        private String udn;

        public UpnpInfo(@Nullable String friendlyName, @Nullable String modelName, @Nullable String udn) {
            this.friendlyName = friendlyName;
            this.modelName = modelName;
            this.udn = udn;
        }


        public String getUuid() {
            return udn;
        }

        public String getFriendlyName() {
            return friendlyName;
        }

        public String getModel() {
            return modelName;
        }
    }
}
