/*
 * Holds one network device record as an immutable protobuf-lite message of seventy-six numbered
 * fields, and converts it to and from the protobuf wire format. Bytes enter through PARSER, whose
 * private constructor reads the stream tag by tag into the fields and sets one presence bit per
 * singular field in bitField0, bitField1 and bitField2. getSerializedSize and writeTo test the
 * same bits to decide what goes back out, and unrecognised fields and unrecognised enum numbers
 * travel through unchanged in unknownFields. New values are assembled in the nested Builder, which
 * keeps its own presence bits plus copy-on-write flags for the four lists and remaps them onto the
 * message layout in buildPartial. The nested enums map the numbers stored on the wire to named
 * constants.
 */
package app.netinfo;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A message object whose field values do not change after construction; the only later writes are
 * the cached String/ByteString forms of text fields and the memoized size and initialization
 * results, none of which change the encoded bytes.
 */
public final class NetworkDevice extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {

    /**
     * Shared empty instance whose presence bits are all zero, so every has-method returns false
     * and every getter returns the initFields default. Builder.mergeFrom compares against it by
     * identity and skips it entirely.
     */
    private static final NetworkDevice DEFAULT_INSTANCE;
    /**
     * Each call builds a new NetworkDevice through the stream constructor; "partial" means
     * required fields are not checked here, so a result lacking deviceKey, online, count or
     * timeStamp is still returned and isInitialized reports false.
     */
    public static Parser<NetworkDevice> PARSER = new AbstractParser<NetworkDevice>() {
        @Override
        public NetworkDevice parsePartialFrom(CodedInputStream codedInputStream,
                                              ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            // Any read failure inside the constructor surfaces as InvalidProtocolBufferException
            // carrying the half-filled message, which Builder.mergeFrom(CodedInputStream, ...)
            // picks up.
            return new NetworkDevice(codedInputStream, extensionRegistryLite);
        }
    };

    static {
        // The noInit constructor reads no input and leaves every field null or zero, so initFields
        // must run next or getters on the default instance would return null; PARSER is declared
        // above this block and is therefore already assigned when it runs.
        NetworkDevice defaultInstance = new NetworkDevice(true);
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.initFields();
    }

    /**
     * Raw bytes of fields this class does not recognise, plus enum fields whose number matched no
     * constant; writeTo appends them after the known fields and getSerializedSize counts them.
     */
    private final ByteString unknownFields;
    /**
     * Each text field holds either a String or a ByteString: parsing stores the raw bytes, and
     * getName/getNameBytes swap the stored form on first use so later calls skip the conversion.
     */
    private Object name;
    private Object description;
    private Object detail;
    private Object nickname;
    private Profile profile;
    private Object label;
    private Object extraNote;
    private Object deviceKey;
    private Object ssid;
    private Object uniqueId;
    private Object comment;
    /**
     * Repeated fields start as Collections.emptyList() from initFields; parsing replaces them with
     * fresh lists that the constructor wraps unmodifiable before returning.
     */
    private List<Header> extraItems;
    private List<Entry> entries;
    private Header ipv6Item;
    private Header hostItem;
    private Sample ipInfo;
    private Sample ipv4Info;
    private Sample statusDetail;
    private Header primaryItem;
    private WifiInfo wifiInfo;
    private NodeInfo nodeInfo;
    private IpAddress ipAddress;
    private IpAddress macAddress;
    /**
     * Repeated text field 23; entries are added as ByteString while parsing and each is turned
     * into a String by the list itself when getTags reads it.
     */
    private LazyStringList tags;
    private List<Header> routes;
    private StatsInfo statsInfo;
    private ConnectionInfo connectionInfo;
    private Schedule schedule;
    private Limits thresholds;
    private StatusInfo statusInfo;
    private DnsInfo dnsInfo;
    private ExtraPayload extraPayload;
    private GeoInfo geoInfo;
    private BackgroundType backgroundType;
    private NetworkInfo networkInfo;
    private ViewStyle viewStyle;
    private KeyType keyType;
    private SortType sortType;
    private IpScope ipScope;
    private FilterType filterType;
    private DropMode dropMode;
    private LocationInfo locationInfo;
    /**
     * Scalar fields below keep their Java default when absent; only the presence bits tell an
     * explicit false or 0 apart from an absent one.
     */
    private boolean online;
    private int count;
    private long timeStamp;
    private boolean flagged;
    private int hopCount;
    private int channel;
    private NetworkType networkType;
    private int vlanId;
    private int minLevel;
    private int maxLevel;
    private double latitude;
    private double longitude;
    private boolean notify;
    private long sequence;
    private long maxAge;
    private boolean enabled;
    private boolean favorite;
    private boolean autoRefresh;
    private boolean expandedView;
    private long serial;
    private boolean locked;
    private long startTime;
    private long packetsOut;
    private long packetsIn;
    private long bytesIn;
    private long bytesOut;
    private boolean active;
    private int rank;
    private long updatedAt;
    private boolean pendingSync;
    private double score;
    private boolean trusted;
    private int priority;
    private long lastSeen;
    /**
     * Presence bits for 32 singular fields, numbered in the order initFields assigns them rather
     * than by field number; for example flagged (field 74) is bit 16 and dnsInfo (field 22) is the
     * sign bit 0x80000000.
     */
    private int bitField0;
    /**
     * Second presence word: bit 1 is serial (field 25) up to 0x80000000 for maxAge (field 62),
     * again in initFields order.
     */
    private int bitField1;
    /**
     * Third presence word, only bits 1 through 128 used: enabled, favorite, schedule, autoRefresh,
     * expandedView, viewStyle, priority and extraPayload.
     */
    private int bitField2;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 0 means a required field or
     * nested message failed the check, 1 means the whole tree passed.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached encoded length; -1 means not yet computed, and getSerializedSize fills it on first
     * call.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Reads one encoded message from the stream, filling fields and presence bits until the stream
     * ends or an end-group tag appears. A field that occurs twice overwrites a scalar, merges a
     * nested message into the earlier one, and appends to a list. Whatever was read survives a
     * failure, because the finally block freezes lists and stores unknown bytes before the
     * exception leaves.
     */
    private NetworkDevice(CodedInputStream codedInputStream,
                          ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Loop stop flag: set to 1 on tag 0 (end of input) or when parseUnknownField refuses a
        // tag.
        int flags = 0;
        // Records which repeated lists this parse has allocated: 2 for tags, 4 for routes, 8 for
        // extraItems and 131072 for entries; it decides both lazy allocation and which lists the
        // finally block wraps.
        int tagCount = 0;
        // Defaults must be in place before reading, since only fields present in the stream are
        // overwritten below.
        initFields();
        // Collects unknown fields and unrecognised enum values as raw wire bytes; it becomes
        // unknownFields once parsing ends.
        ByteString.Output output = ByteString.newOutput();
        CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(output);
        try {
            while (flags == 0) {
                // readTag returns field number times 8 plus the wire type, and 0 once the input is
                // exhausted.
                int tag = codedInputStream.readTag();
                switch (tag) {
                    // Tag 0 marks end of input, so the loop ends normally and the finally block
                    // completes the message.
                    case 0:
                        flags = 1;
                        continue;
                    // Tag 10 is field 1 with wire type 2 (1×8+2), the required deviceKey.
                    case 10: {
                        // Bytes are read before the presence bit is set, so a truncated value that
                        // throws leaves deviceKey marked absent in the unfinished message.
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField0 |= 1;
                        // Kept as raw bytes; UTF-8 decoding is deferred until getDeviceKey is
                        // called.
                        this.deviceKey = bytes;
                        continue;
                    }
                    // Tag 16 is field 2 as a varint (2×8+0); here the bit is set before reading,
                    // so a failing read leaves online marked present with its default false.
                    case 16:
                        this.bitField0 |= 2;
                        this.online = codedInputStream.readBool();
                        continue;
                    // Tag 24 is field 3, the required count, read as a signed 32-bit varint.
                    case 24:
                        this.bitField0 |= 4;
                        this.count = codedInputStream.readInt32();
                        continue;
                    // Tag 32 is field 4, the required timeStamp, read as a 64-bit varint.
                    case 32:
                        this.bitField0 |= 8;
                        this.timeStamp = codedInputStream.readInt64();
                        continue;
                    // Tag 42 is field 5 (5×8+2), nickname, with presence bit 32.
                    case 42: {
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField0 |= 32;
                        this.nickname = bytes;
                        continue;
                    }
                    // Tag 50 is field 6 (6×8+2). If field 6 already appeared in this stream, the
                    // earlier Header is kept in a builder and the newly read one is merged onto
                    // it, so the second occurrence adds to rather than replaces the first.
                    case 50: {
                        Header.Builder hostBuilder = (this.bitField0 & 64) == 64 ? this.hostItem.toBuilder() : null;
                        // readMessage reads a length prefix and parses exactly that many bytes
                        // with Header.PARSER.
                        this.hostItem = codedInputStream.readMessage(Header.PARSER, extensionRegistryLite);
                        if (hostBuilder != null) {
                            hostBuilder.mergeFrom(this.hostItem);
                            // buildPartial skips the required-field check of the nested message;
                            // isInitialized on this message performs it later.
                            this.hostItem = hostBuilder.buildPartial();
                        }
                        this.bitField0 |= 64;
                        continue;
                    }
                    // Tag 58 is field 7 (7×8+2), wifiInfo, merged with any earlier occurrence in
                    // the same way as field 6.
                    case 58: {
                        WifiInfo.Builder wifiBuilder = (this.bitField0 & 128) == 128 ? this.wifiInfo.toBuilder() : null;
                        this.wifiInfo = codedInputStream.readMessage(WifiInfo.PARSER, extensionRegistryLite);
                        if (wifiBuilder != null) {
                            wifiBuilder.mergeFrom(this.wifiInfo);
                            this.wifiInfo = wifiBuilder.buildPartial();
                        }
                        this.bitField0 |= 128;
                        continue;
                    }
                    // Tag 64 is field 8 as a varint, hopCount, presence bit 256.
                    case 64:
                        this.bitField0 |= 256;
                        this.hopCount = codedInputStream.readInt32();
                        continue;
                    // Tag 74 is field 9 (9×8+2), ipInfo, presence bit 512; a repeat merges into
                    // the earlier Sample.
                    case 74: {
                        Sample.Builder sampleBuilder = (this.bitField0 & 512) == 512 ? this.ipInfo.toBuilder() : null;
                        this.ipInfo = codedInputStream.readMessage(Sample.PARSER, extensionRegistryLite);
                        if (sampleBuilder != null) {
                            sampleBuilder.mergeFrom(this.ipInfo);
                            this.ipInfo = sampleBuilder.buildPartial();
                        }
                        this.bitField0 |= 512;
                        continue;
                    }
                    // Tag 82 is field 10 (10×8+2), ipv6Item, presence bit 1024.
                    case 82: {
                        Header.Builder headerBuilder = (this.bitField0 & 1024) == 1024 ? this.ipv6Item.toBuilder() : null;
                        this.ipv6Item = codedInputStream.readMessage(Header.PARSER, extensionRegistryLite);
                        if (headerBuilder != null) {
                            headerBuilder.mergeFrom(this.ipv6Item);
                            this.ipv6Item = headerBuilder.buildPartial();
                        }
                        this.bitField0 |= 1024;
                        continue;
                    }
                    // Tag 90 is field 11 (11×8+2), ipv4Info, presence bit 2048.
                    case 90: {
                        Sample.Builder ipBuilder = (this.bitField0 & 2048) == 2048 ? this.ipv4Info.toBuilder() : null;
                        this.ipv4Info = codedInputStream.readMessage(Sample.PARSER, extensionRegistryLite);
                        if (ipBuilder != null) {
                            ipBuilder.mergeFrom(this.ipv4Info);
                            this.ipv4Info = ipBuilder.buildPartial();
                        }
                        this.bitField0 |= 2048;
                        continue;
                    }
                    // Tag 98 is field 12 (12×8+2), statusDetail; its bit is 8192 because bit 4096
                    // belongs to primaryItem, which comes earlier in initFields.
                    case 98: {
                        Sample.Builder extraBuilder = (this.bitField0 & 8192) == 8192 ? this.statusDetail.toBuilder() : null;
                        this.statusDetail = codedInputStream.readMessage(Sample.PARSER, extensionRegistryLite);
                        if (extraBuilder != null) {
                            extraBuilder.mergeFrom(this.statusDetail);
                            this.statusDetail = extraBuilder.buildPartial();
                        }
                        this.bitField0 |= 8192;
                        continue;
                    }
                    // Tag 104 is field 13 as a varint, channel.
                    case 104:
                        this.bitField0 |= 16384;
                        this.channel = codedInputStream.readInt32();
                        continue;
                    // Tag 112 is field 14, networkType, an enum sent as a varint.
                    case 112: {
                        int typeValue = codedInputStream.readEnum();
                        NetworkType type = NetworkType.forNumber(typeValue);
                        // forNumber returns null for numbers outside 1..4. Such a value is written
                        // back into the unknown-field stream as tag 112 followed by the number, so
                        // for input value 7 the bytes 112 and 7 are kept; networkType stays at its
                        // default NTYPE_WIFI and hasNetworkType stays false.
                        if (type == null) {
                            codedOutputStream.writeRawVarint32(112);
                            codedOutputStream.writeRawVarint32(typeValue);
                        } else {
                            this.bitField0 |= 32768;
                            this.networkType = type;
                        }
                        continue;
                    }
                    // Tag 122 is field 15 (15×8+2), name, presence bit 131072.
                    case 122: {
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField0 |= 131072;
                        this.name = bytes;
                        continue;
                    }
                    // Tag 130 is field 16 (16×8+2), description; from field 16 onward the tag no
                    // longer fits in one varint byte.
                    case 130: {
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField0 |= 262144;
                        this.description = bytes;
                        continue;
                    }
                    // Tag 136 is field 17 as a varint, vlanId; its bit is 1048576 because bit
                    // 524288 belongs to detail.
                    case 136:
                        this.bitField0 |= 1048576;
                        this.vlanId = codedInputStream.readInt32();
                        continue;
                    // Tag 146 is field 18 (18×8+2), ipAddress, parsed as an IpAddress message and
                    // merged with any earlier occurrence.
                    case 146: {
                        IpAddress.Builder addrBuilder = (this.bitField0 & 8388608) == 8388608 ? this.ipAddress.toBuilder() : null;
                        this.ipAddress = codedInputStream.readMessage(IpAddress.PARSER, extensionRegistryLite);
                        if (addrBuilder != null) {
                            addrBuilder.mergeFrom(this.ipAddress);
                            this.ipAddress = addrBuilder.buildPartial();
                        }
                        this.bitField0 |= 8388608;
                        continue;
                    }
                    // Tag 152 is field 19, keyType; unknown numbers go to the unknown-field stream
                    // as in the networkType case.
                    case 152: {
                        int typeValue = codedInputStream.readEnum();
                        KeyType keyType = KeyType.forNumber(typeValue);
                        if (keyType == null) {
                            codedOutputStream.writeRawVarint32(152);
                            codedOutputStream.writeRawVarint32(typeValue);
                        } else {
                            this.bitField0 |= 33554432;
                            this.keyType = keyType;
                        }
                        continue;
                    }
                    // Tag 160 is field 20, sortType; only numbers 1..7 map to a constant.
                    case 160: {
                        int typeValue = codedInputStream.readEnum();
                        SortType sortType = SortType.forNumber(typeValue);
                        if (sortType == null) {
                            codedOutputStream.writeRawVarint32(160);
                            codedOutputStream.writeRawVarint32(typeValue);
                        } else {
                            this.bitField0 |= 67108864;
                            this.sortType = sortType;
                        }
                        continue;
                    }
                    // Tag 170 is field 21 (21×8+2), ssid, stored as raw bytes.
                    case 170: {
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField0 |= 134217728;
                        this.ssid = bytes;
                        continue;
                    }
                    // Tag 178 is field 22 (22×8+2), dnsInfo, whose presence is the sign bit
                    // 0x80000000 of bitField0.
                    case 178: {
                        DnsInfo.Builder dnsListBuilder = (this.bitField0 & 0x80000000) == 0x80000000 ? this.dnsInfo.toBuilder() : null;
                        this.dnsInfo = codedInputStream.readMessage(DnsInfo.PARSER, extensionRegistryLite);
                        if (dnsListBuilder != null) {
                            dnsListBuilder.mergeFrom(this.dnsInfo);
                            this.dnsInfo = dnsListBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x80000000;
                        continue;
                    }
                    // Tag 186 is field 23 (23×8+2), one tag string per occurrence; the list is
                    // created on the first occurrence only and grows with each later one.
                    case 186: {
                        ByteString bytes = codedInputStream.readBytes();
                        if ((tagCount & 2) != 2) {
                            this.tags = new LazyStringArrayList();
                            tagCount |= 2;
                        }
                        this.tags.add(bytes);
                        continue;
                    }
                    // Tag 194 is field 24 (24×8+2); each occurrence appends one Header to routes,
                    // with no presence bit because lists are judged by size.
                    case 194:
                        if ((tagCount & 4) != 4) {
                            this.routes = new ArrayList<>();
                            tagCount |= 4;
                        }
                        this.routes.add(codedInputStream.readMessage(Header.PARSER, extensionRegistryLite));
                        continue;
                    // Tag 200 is field 25 as a varint, serial, the first field tracked in
                    // bitField1.
                    case 200:
                        this.bitField1 |= 1;
                        this.serial = codedInputStream.readInt64();
                        continue;
                    // Tag 210 is field 26 (26×8+2), uniqueId, bit 2 of bitField1.
                    case 210: {
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField1 |= 2;
                        this.uniqueId = bytes;
                        continue;
                    }
                    // Tag 216 is field 27, startTime, bit 4 of bitField1.
                    case 216:
                        this.bitField1 |= 4;
                        this.startTime = codedInputStream.readInt64();
                        continue;
                    // Tag 226 is field 28 (28×8+2), comment; its bit is 16 because bit 8 of
                    // bitField1 belongs to lastSeen.
                    case 226: {
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField1 |= 16;
                        this.comment = bytes;
                        continue;
                    }
                    // Tag 232 is field 29, locked, bit 32 of bitField1.
                    case 232:
                        this.bitField1 |= 32;
                        this.locked = codedInputStream.readBool();
                        continue;
                    // Tags 240, 248, 256 and 264 are fields 30 to 33, four 64-bit counters with
                    // bits 128, 256, 512 and 1024 of bitField1.
                    case 240:
                        this.bitField1 |= 128;
                        this.packetsOut = codedInputStream.readInt64();
                        continue;
                    case 248:
                        this.bitField1 |= 256;
                        this.packetsIn = codedInputStream.readInt64();
                        continue;
                    case 256:
                        this.bitField1 |= 512;
                        this.bytesIn = codedInputStream.readInt64();
                        continue;
                    case 264:
                        this.bitField1 |= 1024;
                        this.bytesOut = codedInputStream.readInt64();
                        continue;
                    // Tag 272 is field 34, active, bit 2048 of bitField1.
                    case 272:
                        this.bitField1 |= 2048;
                        this.active = codedInputStream.readBool();
                        continue;
                    // Tag 282 is field 35 (35×8+2), label.
                    case 282: {
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField1 |= 4096;
                        this.label = bytes;
                        continue;
                    }
                    // Tag 290 is field 36 (36×8+2), extraNote.
                    case 290: {
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField1 |= 8192;
                        this.extraNote = bytes;
                        continue;
                    }
                    // Tag 297 is field 37 with wire type 1 (37×8+1), a fixed eight-byte double for
                    // latitude.
                    case 297:
                        this.bitField0 |= 268435456;
                        this.latitude = codedInputStream.readDouble();
                        continue;
                    // Tag 305 is field 38 (38×8+1), longitude, also a fixed eight-byte double.
                    case 305:
                        this.bitField0 |= 0x20000000;
                        this.longitude = codedInputStream.readDouble();
                        continue;
                    // Tag 312 is field 39, minLevel, and tag 320 below is field 40, maxLevel.
                    case 312:
                        this.bitField0 |= 2097152;
                        this.minLevel = codedInputStream.readInt32();
                        continue;
                    case 320:
                        this.bitField0 |= 4194304;
                        this.maxLevel = codedInputStream.readInt32();
                        continue;
                    // Tag 330 is field 41 (41×8+2), detail, bit 524288 of bitField0.
                    case 330: {
                        ByteString bytes = codedInputStream.readBytes();
                        this.bitField0 |= 524288;
                        this.detail = bytes;
                        continue;
                    }
                    // Tag 338 is field 42 (42×8+2), primaryItem, bit 4096 of bitField0.
                    case 338: {
                        Header.Builder primaryBuilder = (this.bitField0 & 4096) == 4096 ? this.primaryItem.toBuilder() : null;
                        this.primaryItem = codedInputStream.readMessage(Header.PARSER, extensionRegistryLite);
                        if (primaryBuilder != null) {
                            primaryBuilder.mergeFrom(this.primaryItem);
                            this.primaryItem = primaryBuilder.buildPartial();
                        }
                        this.bitField0 |= 4096;
                        continue;
                    }
                    // Tag 344 is field 43, rank, and tag 352 below is field 44, updatedAt.
                    case 344:
                        this.bitField1 |= 16384;
                        this.rank = codedInputStream.readInt32();
                        continue;
                    case 352:
                        this.bitField1 |= 32768;
                        this.updatedAt = codedInputStream.readInt64();
                        continue;
                    // Tag 360 is field 45, pendingSync, bit 64 of bitField1.
                    case 360:
                        this.bitField1 |= 64;
                        this.pendingSync = codedInputStream.readBool();
                        continue;
                    // Tag 370 is field 46 (46×8+2), statsInfo, bit 65536 of bitField1.
                    case 370: {
                        StatsInfo.Builder statsBuilder = (this.bitField1 & 65536) == 65536 ? this.statsInfo.toBuilder() : null;
                        this.statsInfo = codedInputStream.readMessage(StatsInfo.PARSER, extensionRegistryLite);
                        if (statsBuilder != null) {
                            statsBuilder.mergeFrom(this.statsInfo);
                            this.statsInfo = statsBuilder.buildPartial();
                        }
                        this.bitField1 |= 65536;
                        continue;
                    }
                    // Tag 377 is field 47 (47×8+1), score, a fixed eight-byte double.
                    case 377:
                        this.bitField1 |= 524288;
                        this.score = codedInputStream.readDouble();
                        continue;
                    // Tag 386 is field 48 (48×8+2); each occurrence appends one Header to
                    // extraItems, allocated on first use under tagCount bit 8.
                    case 386:
                        if ((tagCount & 8) != 8) {
                            this.extraItems = new ArrayList<>();
                            tagCount |= 8;
                        }
                        this.extraItems.add(codedInputStream.readMessage(Header.PARSER, extensionRegistryLite));
                        continue;
                    // Tag 392 is field 49, ipScope; numbers outside 1..3 go to the unknown-field
                    // stream.
                    case 392: {
                        int typeValue = codedInputStream.readEnum();
                        IpScope ipScope = IpScope.forNumber(typeValue);
                        if (ipScope == null) {
                            codedOutputStream.writeRawVarint32(392);
                            codedOutputStream.writeRawVarint32(typeValue);
                        } else {
                            this.bitField1 |= 2097152;
                            this.ipScope = ipScope;
                        }
                        continue;
                    }
                    // Tag 402 is field 50 (50×8+2), profile.
                    case 402: {
                        Profile.Builder profileBuilder = (this.bitField1 & 4194304) == 4194304 ? this.profile.toBuilder() : null;
                        this.profile = codedInputStream.readMessage(Profile.PARSER, extensionRegistryLite);
                        if (profileBuilder != null) {
                            profileBuilder.mergeFrom(this.profile);
                            this.profile = profileBuilder.buildPartial();
                        }
                        this.bitField1 |= 4194304;
                        continue;
                    }
                    // Tag 408 is field 51, backgroundType; numbers outside 1..6 are kept as
                    // unknown bytes.
                    case 408: {
                        int typeValue = codedInputStream.readEnum();
                        BackgroundType bgType = BackgroundType.forNumber(typeValue);
                        if (bgType == null) {
                            codedOutputStream.writeRawVarint32(408);
                            codedOutputStream.writeRawVarint32(typeValue);
                        } else {
                            this.bitField1 |= 8388608;
                            this.backgroundType = bgType;
                        }
                        continue;
                    }
                    // Tag 416 is field 52, trusted, bit 1048576 of bitField1.
                    case 416:
                        this.bitField1 |= 1048576;
                        this.trusted = codedInputStream.readBool();
                        continue;
                    // Tag 426 is field 53 (53×8+2), networkInfo.
                    case 426: {
                        NetworkInfo.Builder netBuilder = (this.bitField1 & 16777216) == 16777216 ? this.networkInfo.toBuilder() : null;
                        this.networkInfo = codedInputStream.readMessage(NetworkInfo.PARSER, extensionRegistryLite);
                        if (netBuilder != null) {
                            netBuilder.mergeFrom(this.networkInfo);
                            this.networkInfo = netBuilder.buildPartial();
                        }
                        this.bitField1 |= 16777216;
                        continue;
                    }
                    // Tag 432 is field 54, filterType, with valid numbers 1..9.
                    case 432: {
                        int typeValue = codedInputStream.readEnum();
                        FilterType filterType = FilterType.forNumber(typeValue);
                        if (filterType == null) {
                            codedOutputStream.writeRawVarint32(432);
                            codedOutputStream.writeRawVarint32(typeValue);
                        } else {
                            this.bitField1 |= 33554432;
                            this.filterType = filterType;
                        }
                        continue;
                    }
                    // Tag 440 is field 55, dropMode, with valid numbers 1 and 2.
                    case 440: {
                        int typeValue = codedInputStream.readEnum();
                        DropMode dropMode = DropMode.forNumber(typeValue);
                        if (dropMode == null) {
                            codedOutputStream.writeRawVarint32(440);
                            codedOutputStream.writeRawVarint32(typeValue);
                        } else {
                            this.bitField1 |= 67108864;
                            this.dropMode = dropMode;
                        }
                        continue;
                    }
                    // Tag 450 is field 56 (56×8+2), connectionInfo, bit 134217728 of bitField1.
                    case 450: {
                        ConnectionInfo.Builder connBuilder = (this.bitField1 & 134217728) == 134217728 ? this.connectionInfo.toBuilder() : null;
                        this.connectionInfo = codedInputStream.readMessage(ConnectionInfo.PARSER, extensionRegistryLite);
                        if (connBuilder != null) {
                            connBuilder.mergeFrom(this.connectionInfo);
                            this.connectionInfo = connBuilder.buildPartial();
                        }
                        this.bitField1 |= 134217728;
                        continue;
                    }
                    // Tag 458 is field 57 (57×8+2), macAddress, also parsed with IpAddress.PARSER
                    // and tracked by bit 0x40000000 of bitField0.
                    case 458: {
                        IpAddress.Builder macBuilder = (this.bitField0 & 1073741824) == 1073741824 ? this.macAddress.toBuilder() : null;
                        this.macAddress = codedInputStream.readMessage(IpAddress.PARSER, extensionRegistryLite);
                        if (macBuilder != null) {
                            macBuilder.mergeFrom(this.macAddress);
                            this.macAddress = macBuilder.buildPartial();
                        }
                        this.bitField0 |= 1073741824;
                        continue;
                    }
                    // Tag 466 is field 58 (58×8+2), nodeInfo, bit 65536 of bitField0.
                    case 466: {
                        NodeInfo.Builder nodeBuilder = (this.bitField0 & 65536) == 65536 ? this.nodeInfo.toBuilder() : null;
                        this.nodeInfo = codedInputStream.readMessage(NodeInfo.PARSER, extensionRegistryLite);
                        if (nodeBuilder != null) {
                            nodeBuilder.mergeFrom(this.nodeInfo);
                            this.nodeInfo = nodeBuilder.buildPartial();
                        }
                        this.bitField0 |= 65536;
                        continue;
                    }
                    // Tag 480 is field 60; field 59 has no case here, so it falls to the default
                    // branch and is kept as unknown bytes.
                    case 480:
                        this.bitField1 |= 268435456;
                        this.notify = codedInputStream.readBool();
                        continue;
                    // Tags 488 and 496 are fields 61 and 62, sequence and maxAge, the two highest
                    // bits of bitField1.
                    case 488:
                        this.bitField1 |= 1073741824;
                        this.sequence = codedInputStream.readInt64();
                        continue;
                    case 496:
                        this.bitField1 |= 0x80000000;
                        this.maxAge = codedInputStream.readInt64();
                        continue;
                    // Tag 506 is field 63 (63×8+2), thresholds, parsed as a Limits message.
                    case 506: {
                        Limits.Builder limitsBuilder = (this.bitField1 & 536870912) == 536870912 ? this.thresholds.toBuilder() : null;
                        this.thresholds = codedInputStream.readMessage(Limits.PARSER, extensionRegistryLite);
                        if (limitsBuilder != null) {
                            limitsBuilder.mergeFrom(this.thresholds);
                            this.thresholds = limitsBuilder.buildPartial();
                        }
                        this.bitField1 |= 536870912;
                        continue;
                    }
                    // Tag 512 is field 64, enabled, the first field tracked in bitField2.
                    case 512:
                        this.bitField2 |= 1;
                        this.enabled = codedInputStream.readBool();
                        continue;
                    // Tag 522 is field 65 (65×8+2); each occurrence appends one Entry, and the
                    // tagCount bit 131072 matches the test in the finally block.
                    case 522:
                        if ((tagCount & 131072) != 131072) {
                            this.entries = new ArrayList<>();
                            tagCount |= 131072;
                        }
                        this.entries.add(codedInputStream.readMessage(Entry.PARSER, extensionRegistryLite));
                        continue;
                    // Tag 528 is field 66, favorite, bit 2 of bitField2.
                    case 528:
                        this.bitField2 |= 2;
                        this.favorite = codedInputStream.readBool();
                        continue;
                    // Tag 538 is field 67 (67×8+2), schedule, bit 4 of bitField2.
                    case 538: {
                        Schedule.Builder scheduleBuilder = (this.bitField2 & 4) == 4 ? this.schedule.toBuilder() : null;
                        this.schedule = codedInputStream.readMessage(Schedule.PARSER, extensionRegistryLite);
                        if (scheduleBuilder != null) {
                            scheduleBuilder.mergeFrom(this.schedule);
                            this.schedule = scheduleBuilder.buildPartial();
                        }
                        this.bitField2 |= 4;
                        continue;
                    }
                    // Tags 544 and 552 are fields 68 and 69, autoRefresh and expandedView.
                    case 544:
                        this.bitField2 |= 8;
                        this.autoRefresh = codedInputStream.readBool();
                        continue;
                    case 552:
                        this.bitField2 |= 16;
                        this.expandedView = codedInputStream.readBool();
                        continue;
                    // Tag 560 is field 70, viewStyle; numbers outside 1..4 are kept as unknown
                    // bytes.
                    case 560: {
                        int typeValue = codedInputStream.readEnum();
                        ViewStyle viewStyle = ViewStyle.forNumber(typeValue);
                        if (viewStyle == null) {
                            codedOutputStream.writeRawVarint32(560);
                            codedOutputStream.writeRawVarint32(typeValue);
                        } else {
                            this.bitField2 |= 32;
                            this.viewStyle = viewStyle;
                        }
                        continue;
                    }
                    // Tag 570 is field 71 (71×8+2), locationInfo, bit 131072 of bitField1.
                    case 570: {
                        LocationInfo.Builder locInfoBuilder = (this.bitField1 & 131072) == 131072 ? this.locationInfo.toBuilder() : null;
                        this.locationInfo = codedInputStream.readMessage(LocationInfo.PARSER, extensionRegistryLite);
                        if (locInfoBuilder != null) {
                            locInfoBuilder.mergeFrom(this.locationInfo);
                            this.locationInfo = locInfoBuilder.buildPartial();
                        }
                        this.bitField1 |= 131072;
                        continue;
                    }
                    // Tag 578 is field 72 (72×8+2), geoInfo, bit 262144 of bitField1.
                    case 578: {
                        GeoInfo.Builder geoInfoBuilder = (this.bitField1 & 262144) == 262144 ? this.geoInfo.toBuilder() : null;
                        this.geoInfo = codedInputStream.readMessage(GeoInfo.PARSER, extensionRegistryLite);
                        if (geoInfoBuilder != null) {
                            geoInfoBuilder.mergeFrom(this.geoInfo);
                            this.geoInfo = geoInfoBuilder.buildPartial();
                        }
                        this.bitField1 |= 262144;
                        continue;
                    }
                    // Tag 586 is field 73 (73×8+2), statusInfo, bit 0x1000000 of bitField0.
                    case 586: {
                        StatusInfo.Builder statusInfoBuilder = (this.bitField0 & 0x1000000) == 0x1000000 ? this.statusInfo.toBuilder() : null;
                        this.statusInfo = codedInputStream.readMessage(StatusInfo.PARSER, extensionRegistryLite);
                        if (statusInfoBuilder != null) {
                            statusInfoBuilder.mergeFrom(this.statusInfo);
                            this.statusInfo = statusInfoBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x1000000;
                        continue;
                    }
                    // Tag 592 is field 74, flagged, whose presence bit 16 sits among the low bits
                    // of bitField0 despite the high field number.
                    case 592:
                        this.bitField0 |= 16;
                        this.flagged = codedInputStream.readBool();
                        continue;
                    // Tag 600 is field 75, priority, and tag 608 below is field 76, lastSeen.
                    case 600:
                        this.bitField2 |= 64;
                        this.priority = codedInputStream.readInt32();
                        continue;
                    case 608:
                        this.bitField1 |= 8;
                        this.lastSeen = codedInputStream.readInt64();
                        continue;
                    // Tag 618 is field 77 (77×8+2), extraPayload, the highest field handled.
                    case 618: {
                        ExtraPayload.Builder payloadBuilder = (this.bitField2 & 128) == 128 ? this.extraPayload.toBuilder() : null;
                        this.extraPayload = codedInputStream.readMessage(ExtraPayload.PARSER, extensionRegistryLite);
                        if (payloadBuilder != null) {
                            payloadBuilder.mergeFrom(this.extraPayload);
                            this.extraPayload = payloadBuilder.buildPartial();
                        }
                        this.bitField2 |= 128;
                        continue;
                    }
                    // Any other tag, including a known field number sent with a different wire
                    // type, lands here.
                    default:
                        // parseUnknownField copies the whole field into codedOutputStream and
                        // returns true; it returns false for an end-group tag, which ends this
                        // message.
                        if (parseUnknownField(codedInputStream, codedOutputStream, extensionRegistryLite, tag)) {
                            continue;
                        }
                        flags = 1;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this half-filled object so a caller can still merge what was read before
            // the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other stream errors are rewrapped so callers see a single exception type, with the
            // partial message attached as well.
            throw new InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the object handed out is never left holding a
            // growable list that parsing allocated.
            if ((tagCount & 2) == 2) {
                this.tags = this.tags.getUnmodifiableView();
            }
            if ((tagCount & 4) == 4) {
                this.routes = Collections.unmodifiableList(this.routes);
            }
            if ((tagCount & 8) == 8) {
                this.extraItems = Collections.unmodifiableList(this.extraItems);
            }
            if ((tagCount & 131072) == 131072) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            // Flushing pushes any buffered unknown bytes into output before it is copied out.
            try {
                codedOutputStream.flush();
            } catch (IOException ioException) {
                // unknown fields are kept as far as they were written
            } finally {
                // Assigned in a finally so the final field is set even when flush throws.
                this.unknownFields = output.toByteString();
            }
            // Freezes any extension state held by the base class.
            makeExtensionsImmutable();
        }
    }

    /**
     * Used by Builder.buildPartial: takes the builder's unknown fields here, and buildPartial
     * copies every field value and remapped presence bit afterwards.
     */
    private NetworkDevice(GeneratedMessageLite.Builder<NetworkDevice, ?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for DEFAULT_INSTANCE; no field is set apart from an empty unknown-field block.
     */
    private NetworkDevice(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    public static NetworkDevice defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Sets the value every getter returns for an absent field: empty text, zero numbers, false
     * flags, each nested message type's default instance, empty lists and, for enums, the constant
     * numbered 1. Presence bits are left untouched, so has-methods still report absence.
     */
    private void initFields() {
        this.deviceKey = "";
        this.online = false;
        this.count = 0;
        this.timeStamp = 0;
        this.flagged = false;
        this.nickname = "";
        this.hostItem = Header.getDefaultInstance();
        this.wifiInfo = WifiInfo.getDefaultInstance();
        this.hopCount = 0;
        this.ipInfo = Sample.getDefaultInstance();
        this.ipv6Item = Header.getDefaultInstance();
        this.ipv4Info = Sample.getDefaultInstance();
        this.primaryItem = Header.getDefaultInstance();
        this.statusDetail = Sample.getDefaultInstance();
        this.channel = 0;
        this.networkType = NetworkType.NTYPE_WIFI;
        this.nodeInfo = NodeInfo.getDefaultInstance();
        this.entries = Collections.emptyList();
        this.name = "";
        this.description = "";
        this.detail = "";
        this.vlanId = 0;
        this.minLevel = 0;
        this.maxLevel = 0;
        this.ipAddress = IpAddress.getDefaultInstance();
        this.statusInfo = StatusInfo.getDefaultInstance();
        this.keyType = KeyType.NKEY_HWADDRESS;
        this.sortType = SortType.SOTYPE_IPADDRESS;
        this.ssid = "";
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.macAddress = IpAddress.getDefaultInstance();
        this.dnsInfo = DnsInfo.getDefaultInstance();
        this.tags = LazyStringArrayList.EMPTY;
        this.routes = Collections.emptyList();
        this.extraItems = Collections.emptyList();
        this.serial = 0;
        this.uniqueId = "";
        this.startTime = 0;
        this.lastSeen = 0;
        this.comment = "";
        this.locked = false;
        this.pendingSync = false;
        this.packetsOut = 0;
        this.packetsIn = 0;
        this.bytesIn = 0;
        this.bytesOut = 0;
        this.active = false;
        this.label = "";
        this.extraNote = "";
        this.rank = 0;
        this.updatedAt = 0;
        this.statsInfo = StatsInfo.getDefaultInstance();
        this.locationInfo = LocationInfo.getDefaultInstance();
        this.geoInfo = GeoInfo.getDefaultInstance();
        this.score = 0.0;
        this.trusted = false;
        this.ipScope = IpScope.I6S_NONE;
        this.profile = Profile.getDefaultInstance();
        this.backgroundType = BackgroundType.BGTYPE_STATE;
        this.networkInfo = NetworkInfo.getDefaultInstance();
        this.filterType = FilterType.FILTER_ALL;
        this.dropMode = DropMode.FDM_NORMAL;
        this.connectionInfo = ConnectionInfo.getDefaultInstance();
        this.notify = false;
        this.thresholds = Limits.getDefaultInstance();
        this.sequence = 0;
        this.maxAge = 0;
        this.enabled = false;
        this.favorite = false;
        this.schedule = Schedule.getDefaultInstance();
        this.autoRefresh = false;
        this.expandedView = false;
        this.viewStyle = ViewStyle.NVF_STANDARD;
        this.priority = 0;
        this.extraPayload = ExtraPayload.getDefaultInstance();
    }

    /**
     * Builder starts with the same defaults as initFields and all presence bits clear.
     */
    public static Builder newBuilder() {
        return Builder.create();
    }

    /**
     * Copies only fields whose presence bits are set in the given message, plus its lists and
     * unknown bytes.
     */
    public static Builder newBuilderFrom(NetworkDevice networkDevice) {
        return newBuilder().mergeFrom(networkDevice);
    }

    /**
     * Returns 0 when field 8 is absent; hasHopCount separates an explicit 0 from an absent one.
     */
    public int getHopCount() {
        return this.hopCount;
    }

    /**
     * Returns NetworkInfo's default instance when field 53 is absent.
     */
    public NetworkInfo getNetworkInfo() {
        return this.networkInfo;
    }

    /**
     * Bit 512 of bitField0 is set by parse case 74 and by buildPartial when the builder's 0x200
     * bit is on.
     */
    public boolean hasIpInfo() {
        return (this.bitField0 & 512) == 512;
    }

    /**
     * Tests the sign bit; comparing the masked value with 0x80000000 works because both sides are
     * the same negative int.
     */
    public boolean hasDnsInfo() {
        return (this.bitField0 & 0x80000000) == 0x80000000;
    }

    /**
     * Size of the list; 0 when field 65 never appeared.
     */
    public int getEntriesCount() {
        return this.entries.size();
    }

    /**
     * SOTYPE_IPADDRESS when field 20 is absent or its number was unrecognised.
     */
    public SortType getSortType() {
        return this.sortType;
    }

    /**
     * An unrecognised ipScope number in the input leaves this false, because parse case 392 sets
     * the bit only for a known constant.
     */
    public boolean hasIpScope() {
        return (this.bitField1 & 2097152) == 2097152;
    }

    /**
     * Returns the list itself; after parsing or buildPartial it is unmodifiable, so callers cannot
     * append through it.
     */
    public List<Entry> getEntriesList() {
        return this.entries;
    }

    /**
     * Number of field 23 occurrences read or added.
     */
    public int getTagsCount() {
        return this.tags.size();
    }

    /**
     * Bit 0x1000000 of bitField0, set by parse case 586.
     */
    public boolean hasStatusInfo() {
        return (this.bitField0 & 0x1000000) == 0x1000000;
    }

    /**
     * Field 43; 0 when absent.
     */
    public int getRank() {
        return this.rank;
    }

    /**
     * Returns the stored list directly; elements read through it are decoded from bytes by the
     * list.
     */
    public ProtocolStringList getTagsList() {
        return this.tags;
    }

    /**
     * False both when field 19 was absent and when its number matched no KeyType constant.
     */
    public boolean hasKeyType() {
        return (this.bitField0 & 33554432) == 33554432;
    }

    /**
     * Field 25, a 64-bit value; 0 when absent.
     */
    public long getSerial() {
        return this.serial;
    }

    /**
     * Decodes the stored bytes on first call. The String replaces the bytes only when they are
     * valid UTF-8; otherwise the decoded text is returned but the original bytes stay, so writeTo
     * re-emits exactly what was read instead of a re-encoding of replacement characters.
     */
    public String getExtraNote() {
        if (this.extraNote instanceof String) {
            return (String) this.extraNote;
        }
        // Reaching this line means the field holds a ByteString, as set by parse case 290.
        ByteString byteString = (ByteString) this.extraNote;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.extraNote = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * Bit 2 of bitField1, set by parse case 210.
     */
    public boolean hasUniqueId() {
        return (this.bitField1 & 2) == 2;
    }

    /**
     * Sample default instance when field 12 is absent.
     */
    public Sample getStatusDetail() {
        return this.statusDetail;
    }

    /**
     * Reverse of getExtraNote: encodes a String to UTF-8 bytes once and stores them, so
     * getSerializedSize and writeTo, which both call this, encode only once.
     */
    public ByteString getExtraNoteBytes() {
        if (!(this.extraNote instanceof String)) {
            return (ByteString) this.extraNote;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.extraNote);
        this.extraNote = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Bit 4 of bitField1, field 27.
     */
    public boolean hasStartTime() {
        return (this.bitField1 & 4) == 4;
    }

    /**
     * Required field 4; isInitialized fails while hasTimeStamp is false.
     */
    public long getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Bit 128 of bitField1, field 30.
     */
    public boolean hasPacketsOut() {
        return (this.bitField1 & 128) == 128;
    }

    /**
     * Field 17; 0 when absent.
     */
    public int getVlanId() {
        return this.vlanId;
    }

    /**
     * Used by isInitialized to walk every extraItems element.
     */
    public int getExtraItemsCount() {
        return this.extraItems.size();
    }

    /**
     * Bit 256 of bitField1, field 31.
     */
    public boolean hasPacketsIn() {
        return (this.bitField1 & 256) == 256;
    }

    /**
     * Field 60; false when absent, with hasNotify telling the two apart.
     */
    public boolean isNotify() {
        return this.notify;
    }

    /**
     * Field 40; 0 when absent.
     */
    public int getMaxLevel() {
        return this.maxLevel;
    }

    /**
     * Field 74; its presence lives in bit 16 of bitField0.
     */
    public boolean isFlagged() {
        return this.flagged;
    }

    /**
     * Bit 32768 of bitField1, field 44.
     */
    public boolean hasUpdatedAt() {
        return (this.bitField1 & 32768) == 32768;
    }

    /**
     * Field 34; false when absent.
     */
    public boolean isActive() {
        return this.active;
    }

    /**
     * Field 66, tracked by bit 2 of bitField2.
     */
    public boolean isFavorite() {
        return this.favorite;
    }

    /**
     * Bit 65536 of bitField1, set by parse case 370.
     */
    public boolean hasStatsInfo() {
        return (this.bitField1 & 65536) == 65536;
    }

    /**
     * FILTER_ALL when field 54 is absent.
     */
    public FilterType getFilterType() {
        return this.filterType;
    }

    /**
     * Field 64, tracked by bit 1 of bitField2.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Bit 512 of bitField1, field 32.
     */
    public boolean hasBytesIn() {
        return (this.bitField1 & 512) == 512;
    }

    /**
     * Limits default instance when field 63 is absent.
     */
    public Limits getThresholds() {
        return this.thresholds;
    }

    /**
     * Tests the sign bit of bitField1, field 62.
     */
    public boolean hasMaxAge() {
        return (this.bitField1 & 0x80000000) == 0x80000000;
    }

    /**
     * Bit 1024 of bitField1, field 33.
     */
    public boolean hasBytesOut() {
        return (this.bitField1 & 1024) == 1024;
    }

    /**
     * FDM_NORMAL when field 55 is absent.
     */
    public DropMode getDropMode() {
        return this.dropMode;
    }

    /**
     * Bit 64 of bitField2, field 75.
     */
    public boolean hasPriority() {
        return (this.bitField2 & 64) == 64;
    }

    /**
     * Bit 16384 of bitField0, field 13.
     */
    public boolean hasChannel() {
        return (this.bitField0 & 16384) == 16384;
    }

    /**
     * Field 47; 0.0 when absent.
     */
    public double getScore() {
        return this.score;
    }

    /**
     * Bit 4096 of bitField1, field 35.
     */
    public boolean hasLabel() {
        return (this.bitField1 & 4096) == 4096;
    }

    /**
     * Bit 128 of bitField2, the highest bit used in that word.
     */
    public boolean hasExtraPayload() {
        return (this.bitField2 & 128) == 128;
    }

    /**
     * Field 52; false when absent.
     */
    public boolean isTrusted() {
        return this.trusted;
    }

    /**
     * Bit 32 of bitField1, field 29.
     */
    public boolean hasLocked() {
        return (this.bitField1 & 32) == 32;
    }

    /**
     * Bit 32 of bitField0, field 5.
     */
    public boolean hasNickname() {
        return (this.bitField0 & 32) == 32;
    }

    /**
     * Field 76; presence lives in bit 8 of bitField1.
     */
    public long getLastSeen() {
        return this.lastSeen;
    }

    /**
     * Bit 16 of bitField2, field 69.
     */
    public boolean hasExpandedView() {
        return (this.bitField2 & 16) == 16;
    }

    /**
     * True only if field 14 carried a number 1..4.
     */
    public boolean hasNetworkType() {
        return (this.bitField0 & 32768) == 32768;
    }

    /**
     * Sample default instance when field 11 is absent.
     */
    public Sample getIpv4Info() {
        return this.ipv4Info;
    }

    /**
     * Bit 134217728 of bitField1, field 56.
     */
    public boolean hasConnectionInfo() {
        return (this.bitField1 & 134217728) == 134217728;
    }

    /**
     * Bit 128 of bitField0, field 7.
     */
    public boolean hasWifiInfo() {
        return (this.bitField0 & 128) == 128;
    }

    /**
     * Header default instance when field 42 is absent.
     */
    public Header getPrimaryItem() {
        return this.primaryItem;
    }

    /**
     * Required field 2; checked second in isInitialized.
     */
    public boolean hasOnline() {
        return (this.bitField0 & 2) == 2;
    }

    /**
     * Required field 1; the first check in isInitialized.
     */
    public boolean hasDeviceKey() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * BGTYPE_STATE when field 51 is absent.
     */
    public BackgroundType getBackgroundType() {
        return this.backgroundType;
    }

    /**
     * Bit 64 of bitField0, field 6.
     */
    public boolean hasHostItem() {
        return (this.bitField0 & 64) == 64;
    }

    /**
     * Bit 4 of bitField2, field 67.
     */
    public boolean hasSchedule() {
        return (this.bitField2 & 4) == 4;
    }

    /**
     * Header default instance when field 10 is absent.
     */
    public Header getIpv6Item() {
        return this.ipv6Item;
    }

    /**
     * Bit 4194304 of bitField1, field 50.
     */
    public boolean hasProfile() {
        return (this.bitField1 & 4194304) == 4194304;
    }

    /**
     * Bit 65536 of bitField0, field 58.
     */
    public boolean hasNodeInfo() {
        return (this.bitField0 & 65536) == 65536;
    }

    /**
     * IpAddress default instance when field 18 is absent.
     */
    public IpAddress getIpAddress() {
        return this.ipAddress;
    }

    /**
     * Bit 1073741824 of bitField1, field 61.
     */
    public boolean hasSequence() {
        return (this.bitField1 & 1073741824) == 1073741824;
    }

    /**
     * Bit 32 of bitField2, field 70.
     */
    public boolean hasViewStyle() {
        return (this.bitField2 & 32) == 32;
    }

    /**
     * Field 68; false when absent.
     */
    public boolean isAutoRefresh() {
        return this.autoRefresh;
    }

    /**
     * Bit 16 of bitField1, field 28.
     */
    public boolean hasComment() {
        return (this.bitField1 & 16) == 16;
    }

    /**
     * Required field 3; checked third in isInitialized.
     */
    public boolean hasCount() {
        return (this.bitField0 & 4) == 4;
    }

    /**
     * GeoInfo default instance when field 72 is absent.
     */
    public GeoInfo getGeoInfo() {
        return this.geoInfo;
    }

    /**
     * Bit 134217728 of bitField0, field 21.
     */
    public boolean hasSsid() {
        return (this.bitField0 & 134217728) == 134217728;
    }

    /**
     * Bit 2097152 of bitField0, field 39.
     */
    public boolean hasMinLevel() {
        return (this.bitField0 & 2097152) == 2097152;
    }

    /**
     * LocationInfo default instance when field 71 is absent.
     */
    public LocationInfo getLocationInfo() {
        return this.locationInfo;
    }

    /**
     * Bit 0x40000000 of bitField0, field 57.
     */
    public boolean hasMacAddress() {
        return (this.bitField0 & 1073741824) == 1073741824;
    }

    /**
     * Bit 256 of bitField0, field 8.
     */
    public boolean hasHopCount() {
        return (this.bitField0 & 256) == 256;
    }

    /**
     * Sample default instance when field 9 is absent.
     */
    public Sample getIpInfo() {
        return this.ipInfo;
    }

    /**
     * Bit 268435456 of bitField0, field 37.
     */
    public boolean hasLatitude() {
        return (this.bitField0 & 268435456) == 268435456;
    }

    /**
     * Bit 16777216 of bitField1, field 53.
     */
    public boolean hasNetworkInfo() {
        return (this.bitField1 & 16777216) == 16777216;
    }

    /**
     * 0 when field 24 never appeared.
     */
    public int getRoutesCount() {
        return this.routes.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..getRoutesCount()-1.
     */
    public Header getRoutes(int index) {
        return this.routes.get(index);
    }

    /**
     * DnsInfo default instance when field 22 is absent.
     */
    public DnsInfo getDnsInfo() {
        return this.dnsInfo;
    }

    /**
     * Bit 0x20000000 of bitField0, field 38.
     */
    public boolean hasLongitude() {
        return (this.bitField0 & 0x20000000) == 0x20000000;
    }

    /**
     * Bit 67108864 of bitField0, field 20.
     */
    public boolean hasSortType() {
        return (this.bitField0 & 67108864) == 67108864;
    }

    /**
     * Field 62; 0 when absent.
     */
    public long getMaxAge() {
        return this.maxAge;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public Entry getEntries(int index) {
        return this.entries.get(index);
    }

    /**
     * I6S_NONE when field 49 is absent or unrecognised.
     */
    public IpScope getIpScope() {
        return this.ipScope;
    }

    /**
     * Bit 524288 of bitField0, field 41.
     */
    public boolean hasDetail() {
        return (this.bitField0 & 524288) == 524288;
    }

    /**
     * Bit 8192 of bitField1, field 36.
     */
    public boolean hasExtraNote() {
        return (this.bitField1 & 8192) == 8192;
    }

    /**
     * Field 75; 0 when absent.
     */
    public int getPriority() {
        return this.priority;
    }

    /**
     * The list decodes the stored bytes to a String for the element at this index.
     */
    public String getTags(int index) {
        return this.tags.get(index);
    }

    /**
     * StatusInfo default instance when field 73 is absent.
     */
    public StatusInfo getStatusInfo() {
        return this.statusInfo;
    }

    /**
     * Bit 131072 of bitField0, field 15.
     */
    public boolean hasName() {
        return (this.bitField0 & 131072) == 131072;
    }

    /**
     * Bit 8 of bitField0, field 4.
     */
    public boolean hasTimeStamp() {
        return (this.bitField0 & 8) == 8;
    }

    /**
     * Same lazy decode as getExtraNote: invalid UTF-8 leaves the bytes in place so
     * re-serialization keeps them unchanged.
     */
    public String getLabel() {
        if (this.label instanceof String) {
            return (String) this.label;
        }
        ByteString byteString = (ByteString) this.label;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.label = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public Header getExtraItems(int index) {
        return this.extraItems.get(index);
    }

    /**
     * NKEY_HWADDRESS when field 19 is absent.
     */
    public KeyType getKeyType() {
        return this.keyType;
    }

    /**
     * Bit 262144 of bitField0, field 16.
     */
    public boolean hasDescription() {
        return (this.bitField0 & 262144) == 262144;
    }

    /**
     * Bit 16 of bitField0, field 74.
     */
    public boolean hasFlagged() {
        return (this.bitField0 & 16) == 16;
    }

    /**
     * Encodes once and stores the bytes, so repeated size and write passes reuse them.
     */
    public ByteString getLabelBytes() {
        if (!(this.label instanceof String)) {
            return (ByteString) this.label;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.label);
        this.label = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Decoded on first call; the String is cached only for valid UTF-8 bytes.
     */
    public String getUniqueId() {
        if (this.uniqueId instanceof String) {
            return (String) this.uniqueId;
        }
        ByteString byteString = (ByteString) this.uniqueId;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.uniqueId = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * Bit 64 of bitField1, field 45.
     */
    public boolean hasPendingSync() {
        return (this.bitField1 & 64) == 64;
    }

    /**
     * Bit 2 of bitField2, field 66.
     */
    public boolean hasFavorite() {
        return (this.bitField2 & 2) == 2;
    }

    /**
     * Field 29; false when absent.
     */
    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Switches the stored form to bytes; a later getUniqueId decodes and switches it back.
     */
    public ByteString getUniqueIdBytes() {
        if (!(this.uniqueId instanceof String)) {
            return (ByteString) this.uniqueId;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.uniqueId);
        this.uniqueId = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Bit 16384 of bitField1, field 43.
     */
    public boolean hasRank() {
        return (this.bitField1 & 16384) == 16384;
    }

    /**
     * Bit 1 of bitField2, field 64.
     */
    public boolean hasEnabled() {
        return (this.bitField2 & 1) == 1;
    }

    /**
     * Field 69; false when absent.
     */
    public boolean isExpandedView() {
        return this.expandedView;
    }

    /**
     * Field 27; 0 when absent.
     */
    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Bit 1 of bitField1, field 25.
     */
    public boolean hasSerial() {
        return (this.bitField1 & 1) == 1;
    }

    /**
     * Required field 3; returns 0 while it is absent.
     */
    public int getCount() {
        return this.count;
    }

    /**
     * ConnectionInfo default instance when field 56 is absent.
     */
    public ConnectionInfo getConnectionInfo() {
        return this.connectionInfo;
    }

    /**
     * Field 30; 0 when absent.
     */
    public long getPacketsOut() {
        return this.packetsOut;
    }

    /**
     * Bit 8192 of bitField0, field 12.
     */
    public boolean hasStatusDetail() {
        return (this.bitField0 & 8192) == 8192;
    }

    /**
     * Required field 2; returns false while it is absent.
     */
    public boolean isOnline() {
        return this.online;
    }

    /**
     * Field 31; 0 when absent.
     */
    public long getPacketsIn() {
        return this.packetsIn;
    }

    /**
     * Bit 268435456 of bitField1, field 60.
     */
    public boolean hasNotify() {
        return (this.bitField1 & 268435456) == 268435456;
    }

    /**
     * Header default instance when field 6 is absent.
     */
    public Header getHostItem() {
        return this.hostItem;
    }

    /**
     * Field 44; 0 when absent.
     */
    public long getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Bit 1048576 of bitField0, field 17.
     */
    public boolean hasVlanId() {
        return (this.bitField0 & 1048576) == 1048576;
    }

    /**
     * Profile default instance when field 50 is absent.
     */
    public Profile getProfile() {
        return this.profile;
    }

    /**
     * StatsInfo default instance when field 46 is absent.
     */
    public StatsInfo getStatsInfo() {
        return this.statsInfo;
    }

    /**
     * Bit 4194304 of bitField0, field 40.
     */
    public boolean hasMaxLevel() {
        return (this.bitField0 & 4194304) == 4194304;
    }

    /**
     * Field 61; 0 when absent.
     */
    public long getSequence() {
        return this.sequence;
    }

    /**
     * Field 32; 0 when absent.
     */
    public long getBytesIn() {
        return this.bytesIn;
    }

    /**
     * Bit 2048 of bitField1, field 34.
     */
    public boolean hasActive() {
        return (this.bitField1 & 2048) == 2048;
    }

    /**
     * Lazy decode of field 28; bytes stay stored when they are not valid UTF-8.
     */
    public String getComment() {
        if (this.comment instanceof String) {
            return (String) this.comment;
        }
        ByteString byteString = (ByteString) this.comment;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.comment = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * Field 33; 0 when absent.
     */
    public long getBytesOut() {
        return this.bytesOut;
    }

    /**
     * Bit 33554432 of bitField1, field 54.
     */
    public boolean hasFilterType() {
        return (this.bitField1 & 33554432) == 33554432;
    }

    /**
     * Encodes once and keeps the bytes for later size and write passes.
     */
    public ByteString getCommentBytes() {
        if (!(this.comment instanceof String)) {
            return (ByteString) this.comment;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.comment);
        this.comment = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Field 13; 0 when absent.
     */
    public int getChannel() {
        return this.channel;
    }

    /**
     * Bit 536870912 of bitField1, field 63.
     */
    public boolean hasThresholds() {
        return (this.bitField1 & 536870912) == 536870912;
    }

    /**
     * Lazy decode of field 21; bytes stay stored when they are not valid UTF-8.
     */
    public String getSsid() {
        if (this.ssid instanceof String) {
            return (String) this.ssid;
        }
        ByteString byteString = (ByteString) this.ssid;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.ssid = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * ExtraPayload default instance when field 77 is absent.
     */
    public ExtraPayload getExtraPayload() {
        return this.extraPayload;
    }

    /**
     * Bit 67108864 of bitField1, field 55.
     */
    public boolean hasDropMode() {
        return (this.bitField1 & 67108864) == 67108864;
    }

    /**
     * Encodes once and keeps the bytes for later size and write passes.
     */
    public ByteString getSsidBytes() {
        if (!(this.ssid instanceof String)) {
            return (ByteString) this.ssid;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.ssid);
        this.ssid = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Lazy decode of field 5; bytes stay stored when they are not valid UTF-8.
     */
    public String getNickname() {
        if (this.nickname instanceof String) {
            return (String) this.nickname;
        }
        ByteString byteString = (ByteString) this.nickname;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.nickname = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * Bit 524288 of bitField1, field 47.
     */
    public boolean hasScore() {
        return (this.bitField1 & 524288) == 524288;
    }

    /**
     * IpAddress default instance when field 57 is absent; it shares the IpAddress type with
     * getIpAddress.
     */
    public IpAddress getMacAddress() {
        return this.macAddress;
    }

    /**
     * Encodes once and keeps the bytes for later size and write passes.
     */
    public ByteString getNicknameBytes() {
        if (!(this.nickname instanceof String)) {
            return (ByteString) this.nickname;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.nickname);
        this.nickname = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Bit 1048576 of bitField1, field 52.
     */
    public boolean hasTrusted() {
        return (this.bitField1 & 1048576) == 1048576;
    }

    /**
     * Field 37; 0.0 when absent.
     */
    public double getLatitude() {
        return this.latitude;
    }

    /**
     * NTYPE_WIFI when field 14 is absent or its number was unrecognised.
     */
    public NetworkType getNetworkType() {
        return this.networkType;
    }

    /**
     * Bit 8 of bitField1, field 76.
     */
    public boolean hasLastSeen() {
        return (this.bitField1 & 8) == 8;
    }

    /**
     * Field 38; 0.0 when absent.
     */
    public double getLongitude() {
        return this.longitude;
    }

    /**
     * WifiInfo default instance when field 7 is absent.
     */
    public WifiInfo getWifiInfo() {
        return this.wifiInfo;
    }

    /**
     * Bit 2048 of bitField0, field 11.
     */
    public boolean hasIpv4Info() {
        return (this.bitField0 & 2048) == 2048;
    }

    /**
     * Lazy decode of field 41; bytes stay stored when they are not valid UTF-8.
     */
    public String getDetail() {
        if (this.detail instanceof String) {
            return (String) this.detail;
        }
        ByteString byteString = (ByteString) this.detail;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.detail = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * Lazy decode of required field 1; returns the empty default while it is absent.
     */
    public String getDeviceKey() {
        if (this.deviceKey instanceof String) {
            return (String) this.deviceKey;
        }
        ByteString byteString = (ByteString) this.deviceKey;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.deviceKey = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * Bit 4096 of bitField0, field 42.
     */
    public boolean hasPrimaryItem() {
        return (this.bitField0 & 4096) == 4096;
    }

    /**
     * Encodes once and keeps the bytes for later size and write passes.
     */
    public ByteString getDetailBytes() {
        if (!(this.detail instanceof String)) {
            return (ByteString) this.detail;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.detail);
        this.detail = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Called by both getSerializedSize and writeTo, so after the first serialization the field
     * holds bytes.
     */
    public ByteString getDeviceKeyBytes() {
        if (!(this.deviceKey instanceof String)) {
            return (ByteString) this.deviceKey;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.deviceKey);
        this.deviceKey = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Bit 8388608 of bitField1, field 51.
     */
    public boolean hasBackgroundType() {
        return (this.bitField1 & 8388608) == 8388608;
    }

    /**
     * Lazy decode of field 15; bytes stay stored when they are not valid UTF-8.
     */
    public String getName() {
        if (this.name instanceof String) {
            return (String) this.name;
        }
        ByteString byteString = (ByteString) this.name;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.name = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * Schedule default instance when field 67 is absent.
     */
    public Schedule getSchedule() {
        return this.schedule;
    }

    /**
     * Bit 1024 of bitField0, field 10.
     */
    public boolean hasIpv6Item() {
        return (this.bitField0 & 1024) == 1024;
    }

    /**
     * Encodes once and keeps the bytes for later size and write passes.
     */
    public ByteString getNameBytes() {
        if (!(this.name instanceof String)) {
            return (ByteString) this.name;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.name);
        this.name = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * NodeInfo default instance when field 58 is absent.
     */
    public NodeInfo getNodeInfo() {
        return this.nodeInfo;
    }

    /**
     * Bit 8388608 of bitField0, field 18.
     */
    public boolean hasIpAddress() {
        return (this.bitField0 & 8388608) == 8388608;
    }

    /**
     * Lazy decode of field 16; bytes stay stored when they are not valid UTF-8.
     */
    public String getDescription() {
        if (this.description instanceof String) {
            return (String) this.description;
        }
        ByteString byteString = (ByteString) this.description;
        String toStringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.description = toStringUtf8;
        }
        return toStringUtf8;
    }

    /**
     * NVF_STANDARD when field 70 is absent.
     */
    public ViewStyle getViewStyle() {
        return this.viewStyle;
    }

    /**
     * Bit 8 of bitField2, field 68.
     */
    public boolean hasAutoRefresh() {
        return (this.bitField2 & 8) == 8;
    }

    /**
     * Encodes once and keeps the bytes for later size and write passes.
     */
    public ByteString getDescriptionBytes() {
        if (!(this.description instanceof String)) {
            return (ByteString) this.description;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) this.description);
        this.description = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Field 39; 0 when absent.
     */
    public int getMinLevel() {
        return this.minLevel;
    }

    /**
     * Bit 262144 of bitField1, field 72.
     */
    public boolean hasGeoInfo() {
        return (this.bitField1 & 262144) == 262144;
    }

    /**
     * Field 45; false when absent.
     */
    public boolean isPendingSync() {
        return this.pendingSync;
    }

    /**
     * Bit 131072 of bitField1, field 71.
     */
    public boolean hasLocationInfo() {
        return (this.bitField1 & 131072) == 131072;
    }

    /**
     * Lets generic protobuf code reach the shared empty instance from any NetworkDevice.
     */
    @Override
    public NetworkDevice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the shared static parser that the stream constructor backs.
     */
    @Override
    public Parser<NetworkDevice> getParserForType() {
        return PARSER;
    }

    /**
     * Adds up the encoded length of every present field in the same order and with the same tests
     * as writeTo, then the unknown bytes, and caches the total. Caching holds because values never
     * change after construction; swapping a text field between String and ByteString keeps the
     * same bytes.
     */
    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Example: deviceKey "ab" costs one tag byte, one length byte and two data bytes, so 4.
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getDeviceKeyBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            // A bool field with a number below 16 costs 2 bytes: one tag byte plus one value byte.
            size += CodedOutputStream.computeBoolSize(2, this.online);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, this.count);
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeInt64Size(4, this.timeStamp);
        }
        if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(5, getNicknameBytes());
        }
        if ((this.bitField0 & 64) == 64) {
            // computeMessageSize asks the nested message for its own size, which also memoizes
            // that size for the later writeMessage call.
            size += CodedOutputStream.computeMessageSize(6, this.hostItem);
        }
        if ((this.bitField0 & 128) == 128) {
            size += CodedOutputStream.computeMessageSize(7, this.wifiInfo);
        }
        if ((this.bitField0 & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(8, this.hopCount);
        }
        if ((this.bitField0 & 512) == 512) {
            size += CodedOutputStream.computeMessageSize(9, this.ipInfo);
        }
        if ((this.bitField0 & 1024) == 1024) {
            size += CodedOutputStream.computeMessageSize(10, this.ipv6Item);
        }
        if ((this.bitField0 & 2048) == 2048) {
            size += CodedOutputStream.computeMessageSize(11, this.ipv4Info);
        }
        if ((this.bitField0 & 8192) == 8192) {
            size += CodedOutputStream.computeMessageSize(12, this.statusDetail);
        }
        if ((this.bitField0 & 16384) == 16384) {
            size += CodedOutputStream.computeInt32Size(13, this.channel);
        }
        if ((this.bitField0 & 32768) == 32768) {
            // Enums are sized by their wire number, so NTYPE_WIFI counts as the varint 1.
            size += CodedOutputStream.computeEnumSize(14, this.networkType.getNumber());
        }
        if ((this.bitField0 & 131072) == 131072) {
            // From field 16 onward each tag takes two bytes, for example field 15 here still fits
            // in one (tag 122).
            size += CodedOutputStream.computeBytesSize(15, getNameBytes());
        }
        if ((this.bitField0 & 262144) == 262144) {
            size += CodedOutputStream.computeBytesSize(16, getDescriptionBytes());
        }
        if ((this.bitField0 & 1048576) == 1048576) {
            size += CodedOutputStream.computeInt32Size(17, this.vlanId);
        }
        if ((this.bitField0 & 8388608) == 8388608) {
            size += CodedOutputStream.computeMessageSize(18, this.ipAddress);
        }
        if ((this.bitField0 & 33554432) == 33554432) {
            size += CodedOutputStream.computeEnumSize(19, this.keyType.getNumber());
        }
        if ((this.bitField0 & 67108864) == 67108864) {
            size += CodedOutputStream.computeEnumSize(20, this.sortType.getNumber());
        }
        if ((this.bitField0 & 134217728) == 134217728) {
            size += CodedOutputStream.computeBytesSize(21, getSsidBytes());
        }
        if ((this.bitField0 & 0x80000000) == 0x80000000) {
            size += CodedOutputStream.computeMessageSize(22, this.dnsInfo);
        }
        // Sums only length prefixes and data for field 23; the tag bytes are added below.
        int tagsDataSize = 0;
        for (int i = 0; i < this.tags.size(); i++) {
            // Example: tag "ab" adds 1 length byte plus 2 data bytes, so 3, and the line below
            // adds 2 for its tag 186, giving 5 per such element.
            tagsDataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(i));
        }
        // each tag of field 23 takes two bytes
        size = size + tagsDataSize + (getTagsList().size() * 2);
        // Each route is a separate length-delimited field 24 whose tag 194 takes two bytes.
        for (int i = 0; i < this.routes.size(); i++) {
            size += CodedOutputStream.computeMessageSize(24, this.routes.get(i));
        }
        // From here on bitField1 is consulted, for fields 25 through 63 that live in that word.
        if ((this.bitField1 & 1) == 1) {
            size += CodedOutputStream.computeInt64Size(25, this.serial);
        }
        if ((this.bitField1 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(26, getUniqueIdBytes());
        }
        if ((this.bitField1 & 4) == 4) {
            size += CodedOutputStream.computeInt64Size(27, this.startTime);
        }
        if ((this.bitField1 & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(28, getCommentBytes());
        }
        if ((this.bitField1 & 32) == 32) {
            size += CodedOutputStream.computeBoolSize(29, this.locked);
        }
        if ((this.bitField1 & 128) == 128) {
            size += CodedOutputStream.computeInt64Size(30, this.packetsOut);
        }
        if ((this.bitField1 & 256) == 256) {
            size += CodedOutputStream.computeInt64Size(31, this.packetsIn);
        }
        if ((this.bitField1 & 512) == 512) {
            size += CodedOutputStream.computeInt64Size(32, this.bytesIn);
        }
        if ((this.bitField1 & 1024) == 1024) {
            size += CodedOutputStream.computeInt64Size(33, this.bytesOut);
        }
        if ((this.bitField1 & 2048) == 2048) {
            size += CodedOutputStream.computeBoolSize(34, this.active);
        }
        if ((this.bitField1 & 4096) == 4096) {
            size += CodedOutputStream.computeBytesSize(35, getLabelBytes());
        }
        if ((this.bitField1 & 8192) == 8192) {
            size += CodedOutputStream.computeBytesSize(36, getExtraNoteBytes());
        }
        if ((this.bitField0 & 268435456) == 268435456) {
            // A double costs its two-byte tag 297 plus eight fixed bytes, so 10.
            size += CodedOutputStream.computeDoubleSize(37, this.latitude);
        }
        if ((this.bitField0 & 0x20000000) == 0x20000000) {
            size += CodedOutputStream.computeDoubleSize(38, this.longitude);
        }
        if ((this.bitField0 & 2097152) == 2097152) {
            size += CodedOutputStream.computeInt32Size(39, this.minLevel);
        }
        if ((this.bitField0 & 4194304) == 4194304) {
            size += CodedOutputStream.computeInt32Size(40, this.maxLevel);
        }
        if ((this.bitField0 & 524288) == 524288) {
            size += CodedOutputStream.computeBytesSize(41, getDetailBytes());
        }
        if ((this.bitField0 & 4096) == 4096) {
            size += CodedOutputStream.computeMessageSize(42, this.primaryItem);
        }
        if ((this.bitField1 & 16384) == 16384) {
            size += CodedOutputStream.computeInt32Size(43, this.rank);
        }
        if ((this.bitField1 & 32768) == 32768) {
            size += CodedOutputStream.computeInt64Size(44, this.updatedAt);
        }
        if ((this.bitField1 & 64) == 64) {
            size += CodedOutputStream.computeBoolSize(45, this.pendingSync);
        }
        if ((this.bitField1 & 65536) == 65536) {
            size += CodedOutputStream.computeMessageSize(46, this.statsInfo);
        }
        if ((this.bitField1 & 524288) == 524288) {
            size += CodedOutputStream.computeDoubleSize(47, this.score);
        }
        // One length-delimited entry per element, field 48.
        for (int i = 0; i < this.extraItems.size(); i++) {
            size += CodedOutputStream.computeMessageSize(48, this.extraItems.get(i));
        }
        if ((this.bitField1 & 2097152) == 2097152) {
            size += CodedOutputStream.computeEnumSize(49, this.ipScope.getNumber());
        }
        if ((this.bitField1 & 4194304) == 4194304) {
            size += CodedOutputStream.computeMessageSize(50, this.profile);
        }
        if ((this.bitField1 & 8388608) == 8388608) {
            size += CodedOutputStream.computeEnumSize(51, this.backgroundType.getNumber());
        }
        if ((this.bitField1 & 1048576) == 1048576) {
            size += CodedOutputStream.computeBoolSize(52, this.trusted);
        }
        if ((this.bitField1 & 16777216) == 16777216) {
            size += CodedOutputStream.computeMessageSize(53, this.networkInfo);
        }
        if ((this.bitField1 & 33554432) == 33554432) {
            size += CodedOutputStream.computeEnumSize(54, this.filterType.getNumber());
        }
        if ((this.bitField1 & 67108864) == 67108864) {
            size += CodedOutputStream.computeEnumSize(55, this.dropMode.getNumber());
        }
        if ((this.bitField1 & 134217728) == 134217728) {
            size += CodedOutputStream.computeMessageSize(56, this.connectionInfo);
        }
        if ((this.bitField0 & 1073741824) == 1073741824) {
            size += CodedOutputStream.computeMessageSize(57, this.macAddress);
        }
        if ((this.bitField0 & 65536) == 65536) {
            size += CodedOutputStream.computeMessageSize(58, this.nodeInfo);
        }
        // Field 59 is never counted, matching writeTo, which never writes it; an input field 59 is
        // kept only within unknownFields.
        if ((this.bitField1 & 268435456) == 268435456) {
            size += CodedOutputStream.computeBoolSize(60, this.notify);
        }
        if ((this.bitField1 & 1073741824) == 1073741824) {
            size += CodedOutputStream.computeInt64Size(61, this.sequence);
        }
        if ((this.bitField1 & 0x80000000) == 0x80000000) {
            size += CodedOutputStream.computeInt64Size(62, this.maxAge);
        }
        if ((this.bitField1 & 536870912) == 536870912) {
            size += CodedOutputStream.computeMessageSize(63, this.thresholds);
        }
        // bitField2 covers the last group of flags and nested messages.
        if ((this.bitField2 & 1) == 1) {
            size += CodedOutputStream.computeBoolSize(64, this.enabled);
        }
        // One length-delimited entry per element, field 65.
        for (int i = 0; i < this.entries.size(); i++) {
            size += CodedOutputStream.computeMessageSize(65, this.entries.get(i));
        }
        if ((this.bitField2 & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(66, this.favorite);
        }
        if ((this.bitField2 & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(67, this.schedule);
        }
        if ((this.bitField2 & 8) == 8) {
            size += CodedOutputStream.computeBoolSize(68, this.autoRefresh);
        }
        if ((this.bitField2 & 16) == 16) {
            size += CodedOutputStream.computeBoolSize(69, this.expandedView);
        }
        if ((this.bitField2 & 32) == 32) {
            size += CodedOutputStream.computeEnumSize(70, this.viewStyle.getNumber());
        }
        if ((this.bitField1 & 131072) == 131072) {
            size += CodedOutputStream.computeMessageSize(71, this.locationInfo);
        }
        if ((this.bitField1 & 262144) == 262144) {
            size += CodedOutputStream.computeMessageSize(72, this.geoInfo);
        }
        if ((this.bitField0 & 0x1000000) == 0x1000000) {
            size += CodedOutputStream.computeMessageSize(73, this.statusInfo);
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeBoolSize(74, this.flagged);
        }
        if ((this.bitField2 & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(75, this.priority);
        }
        if ((this.bitField1 & 8) == 8) {
            size += CodedOutputStream.computeInt64Size(76, this.lastSeen);
        }
        if ((this.bitField2 & 128) == 128) {
            size += CodedOutputStream.computeMessageSize(77, this.extraPayload);
        }
        // Unknown fields are counted as their raw stored length because writeTo copies them
        // unchanged.
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Checks the four required scalars, then every present nested message and every list element,
     * stopping at the first failure and caching the answer. A nested message that is absent is not
     * checked at all, since only has-guarded values are asked.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        // A cached 1 or 0 is returned without re-walking the nested messages.
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Example: a message parsed without field 3 passes the first two checks, fails hasCount,
        // caches 0 and returns false.
        if (!hasDeviceKey()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasOnline()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasCount()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (!hasTimeStamp()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasHostItem() && !getHostItem().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasWifiInfo() && !getWifiInfo().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasIpInfo() && !getIpInfo().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasIpv6Item() && !getIpv6Item().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasIpv4Info() && !getIpv4Info().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasPrimaryItem() && !getPrimaryItem().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasStatusDetail() && !getStatusDetail().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasNodeInfo() && !getNodeInfo().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            // Every entry is checked, not just the list's presence, because lists carry no
            // presence bit.
            for (int i = 0; i < getEntriesCount(); i++) {
                if (!getEntries(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            if (hasIpAddress() && !getIpAddress().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasStatusInfo() && !getStatusInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasMacAddress() && !getMacAddress().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                // Routes and extraItems are checked element by element in the same way.
                for (int i = 0; i < getRoutesCount(); i++) {
                    if (!getRoutes(i).isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                }
                for (int i = 0; i < getExtraItemsCount(); i++) {
                    if (!getExtraItems(i).isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                }
                if (hasStatsInfo() && !getStatsInfo().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasLocationInfo() && !getLocationInfo().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasGeoInfo() && !getGeoInfo().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasProfile() && !getProfile().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasNetworkInfo() && !getNetworkInfo().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasThresholds() && !getThresholds().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasSchedule() && !getSchedule().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (!hasExtraPayload() || getExtraPayload().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                } else {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
        }
    }

    /**
     * Same result as newBuilderFrom(this): only present fields, lists and unknown bytes are copied
     * into the builder.
     */
    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    /**
     * A fresh builder with defaults and no presence bits.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Defers Java serialization to the base class's replacement object.
     */
    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes each present field as tag plus value in the same order and under the same bit tests
     * that getSerializedSize uses, then the stored unknown bytes, so the bytes written match the
     * size reported.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called only for its effect: it fills the memoized sizes of this and every nested
        // message, which writeMessage then reads for the length prefixes below.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            // getDeviceKeyBytes may switch the stored form to bytes, which is why text fields are
            // read through it rather than directly.
            codedOutputStream.writeBytes(1, getDeviceKeyBytes());
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeBool(2, this.online);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.writeInt32(3, this.count);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutputStream.writeInt64(4, this.timeStamp);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutputStream.writeBytes(5, getNicknameBytes());
        }
        if ((this.bitField0 & 64) == 64) {
            codedOutputStream.writeMessage(6, this.hostItem);
        }
        if ((this.bitField0 & 128) == 128) {
            codedOutputStream.writeMessage(7, this.wifiInfo);
        }
        if ((this.bitField0 & 256) == 256) {
            codedOutputStream.writeInt32(8, this.hopCount);
        }
        if ((this.bitField0 & 512) == 512) {
            codedOutputStream.writeMessage(9, this.ipInfo);
        }
        if ((this.bitField0 & 1024) == 1024) {
            codedOutputStream.writeMessage(10, this.ipv6Item);
        }
        if ((this.bitField0 & 2048) == 2048) {
            codedOutputStream.writeMessage(11, this.ipv4Info);
        }
        if ((this.bitField0 & 8192) == 8192) {
            codedOutputStream.writeMessage(12, this.statusDetail);
        }
        if ((this.bitField0 & 16384) == 16384) {
            codedOutputStream.writeInt32(13, this.channel);
        }
        if ((this.bitField0 & 32768) == 32768) {
            // Writes the constant's wire number; the ordinal of the constant does not appear on
            // the wire.
            codedOutputStream.writeEnum(14, this.networkType.getNumber());
        }
        if ((this.bitField0 & 131072) == 131072) {
            codedOutputStream.writeBytes(15, getNameBytes());
        }
        if ((this.bitField0 & 262144) == 262144) {
            codedOutputStream.writeBytes(16, getDescriptionBytes());
        }
        if ((this.bitField0 & 1048576) == 1048576) {
            codedOutputStream.writeInt32(17, this.vlanId);
        }
        if ((this.bitField0 & 8388608) == 8388608) {
            codedOutputStream.writeMessage(18, this.ipAddress);
        }
        if ((this.bitField0 & 33554432) == 33554432) {
            codedOutputStream.writeEnum(19, this.keyType.getNumber());
        }
        if ((this.bitField0 & 67108864) == 67108864) {
            codedOutputStream.writeEnum(20, this.sortType.getNumber());
        }
        if ((this.bitField0 & 134217728) == 134217728) {
            codedOutputStream.writeBytes(21, getSsidBytes());
        }
        if ((this.bitField0 & 0x80000000) == 0x80000000) {
            codedOutputStream.writeMessage(22, this.dnsInfo);
        }
        // Each tag string is written as its own field 23 entry; an empty list writes nothing.
        for (int i = 0; i < this.tags.size(); i++) {
            codedOutputStream.writeBytes(23, this.tags.getByteString(i));
        }
        // Repeated messages are written in list order, each with its own length prefix.
        for (int i = 0; i < this.routes.size(); i++) {
            codedOutputStream.writeMessage(24, this.routes.get(i));
        }
        if ((this.bitField1 & 1) == 1) {
            codedOutputStream.writeInt64(25, this.serial);
        }
        if ((this.bitField1 & 2) == 2) {
            codedOutputStream.writeBytes(26, getUniqueIdBytes());
        }
        if ((this.bitField1 & 4) == 4) {
            codedOutputStream.writeInt64(27, this.startTime);
        }
        if ((this.bitField1 & 16) == 16) {
            codedOutputStream.writeBytes(28, getCommentBytes());
        }
        if ((this.bitField1 & 32) == 32) {
            codedOutputStream.writeBool(29, this.locked);
        }
        if ((this.bitField1 & 128) == 128) {
            codedOutputStream.writeInt64(30, this.packetsOut);
        }
        if ((this.bitField1 & 256) == 256) {
            codedOutputStream.writeInt64(31, this.packetsIn);
        }
        if ((this.bitField1 & 512) == 512) {
            codedOutputStream.writeInt64(32, this.bytesIn);
        }
        if ((this.bitField1 & 1024) == 1024) {
            codedOutputStream.writeInt64(33, this.bytesOut);
        }
        if ((this.bitField1 & 2048) == 2048) {
            codedOutputStream.writeBool(34, this.active);
        }
        if ((this.bitField1 & 4096) == 4096) {
            codedOutputStream.writeBytes(35, getLabelBytes());
        }
        if ((this.bitField1 & 8192) == 8192) {
            codedOutputStream.writeBytes(36, getExtraNoteBytes());
        }
        if ((this.bitField0 & 268435456) == 268435456) {
            codedOutputStream.writeDouble(37, this.latitude);
        }
        if ((this.bitField0 & 0x20000000) == 0x20000000) {
            codedOutputStream.writeDouble(38, this.longitude);
        }
        if ((this.bitField0 & 2097152) == 2097152) {
            codedOutputStream.writeInt32(39, this.minLevel);
        }
        if ((this.bitField0 & 4194304) == 4194304) {
            codedOutputStream.writeInt32(40, this.maxLevel);
        }
        if ((this.bitField0 & 524288) == 524288) {
            codedOutputStream.writeBytes(41, getDetailBytes());
        }
        if ((this.bitField0 & 4096) == 4096) {
            codedOutputStream.writeMessage(42, this.primaryItem);
        }
        if ((this.bitField1 & 16384) == 16384) {
            codedOutputStream.writeInt32(43, this.rank);
        }
        if ((this.bitField1 & 32768) == 32768) {
            codedOutputStream.writeInt64(44, this.updatedAt);
        }
        if ((this.bitField1 & 64) == 64) {
            codedOutputStream.writeBool(45, this.pendingSync);
        }
        if ((this.bitField1 & 65536) == 65536) {
            codedOutputStream.writeMessage(46, this.statsInfo);
        }
        if ((this.bitField1 & 524288) == 524288) {
            codedOutputStream.writeDouble(47, this.score);
        }
        for (int i = 0; i < this.extraItems.size(); i++) {
            codedOutputStream.writeMessage(48, this.extraItems.get(i));
        }
        if ((this.bitField1 & 2097152) == 2097152) {
            codedOutputStream.writeEnum(49, this.ipScope.getNumber());
        }
        if ((this.bitField1 & 4194304) == 4194304) {
            codedOutputStream.writeMessage(50, this.profile);
        }
        if ((this.bitField1 & 8388608) == 8388608) {
            codedOutputStream.writeEnum(51, this.backgroundType.getNumber());
        }
        if ((this.bitField1 & 1048576) == 1048576) {
            codedOutputStream.writeBool(52, this.trusted);
        }
        if ((this.bitField1 & 16777216) == 16777216) {
            codedOutputStream.writeMessage(53, this.networkInfo);
        }
        if ((this.bitField1 & 33554432) == 33554432) {
            codedOutputStream.writeEnum(54, this.filterType.getNumber());
        }
        if ((this.bitField1 & 67108864) == 67108864) {
            codedOutputStream.writeEnum(55, this.dropMode.getNumber());
        }
        if ((this.bitField1 & 134217728) == 134217728) {
            codedOutputStream.writeMessage(56, this.connectionInfo);
        }
        if ((this.bitField0 & 1073741824) == 1073741824) {
            codedOutputStream.writeMessage(57, this.macAddress);
        }
        if ((this.bitField0 & 65536) == 65536) {
            codedOutputStream.writeMessage(58, this.nodeInfo);
        }
        if ((this.bitField1 & 268435456) == 268435456) {
            // Field 60 follows field 58 directly; field 59 is never written here.
            codedOutputStream.writeBool(60, this.notify);
        }
        if ((this.bitField1 & 1073741824) == 1073741824) {
            codedOutputStream.writeInt64(61, this.sequence);
        }
        if ((this.bitField1 & 0x80000000) == 0x80000000) {
            codedOutputStream.writeInt64(62, this.maxAge);
        }
        if ((this.bitField1 & 536870912) == 536870912) {
            codedOutputStream.writeMessage(63, this.thresholds);
        }
        if ((this.bitField2 & 1) == 1) {
            codedOutputStream.writeBool(64, this.enabled);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            codedOutputStream.writeMessage(65, this.entries.get(i));
        }
        if ((this.bitField2 & 2) == 2) {
            codedOutputStream.writeBool(66, this.favorite);
        }
        if ((this.bitField2 & 4) == 4) {
            codedOutputStream.writeMessage(67, this.schedule);
        }
        if ((this.bitField2 & 8) == 8) {
            codedOutputStream.writeBool(68, this.autoRefresh);
        }
        if ((this.bitField2 & 16) == 16) {
            codedOutputStream.writeBool(69, this.expandedView);
        }
        if ((this.bitField2 & 32) == 32) {
            codedOutputStream.writeEnum(70, this.viewStyle.getNumber());
        }
        if ((this.bitField1 & 131072) == 131072) {
            codedOutputStream.writeMessage(71, this.locationInfo);
        }
        if ((this.bitField1 & 262144) == 262144) {
            codedOutputStream.writeMessage(72, this.geoInfo);
        }
        if ((this.bitField0 & 0x1000000) == 0x1000000) {
            codedOutputStream.writeMessage(73, this.statusInfo);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutputStream.writeBool(74, this.flagged);
        }
        if ((this.bitField2 & 64) == 64) {
            codedOutputStream.writeInt32(75, this.priority);
        }
        if ((this.bitField1 & 8) == 8) {
            codedOutputStream.writeInt64(76, this.lastSeen);
        }
        if ((this.bitField2 & 128) == 128) {
            codedOutputStream.writeMessage(77, this.extraPayload);
        }
        // Unknown fields come after all known fields, so a re-encoded message keeps unrecognised
        // enum numbers and foreign fields but not their original position among the others.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    /**
     * Mutable counterpart used to assemble a NetworkDevice. Setters and merges store values and
     * raise presence bits in the builder's own layout, which reserves four extra bits for list
     * mutability; buildPartial copies the values and translates these bits into the message
     * layout.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<NetworkDevice, Builder>
            implements MessageLiteOrBuilder {
        /**
         * Builder presence bits in initFields order, except that 0x20000 marks the entries list as
         * a private mutable copy; so name sits at 0x40000 here while the message uses 0x20000 for
         * it.
         */
        private int bitField0;
        /**
         * Bit 1 is dnsInfo, bits 2, 4 and 8 mark the tags, routes and extraItems lists as private
         * mutable copies, and presence bits for serial onward start at 0x10.
         */
        private int bitField1;
        /**
         * Bit 1 is notify, 2 thresholds, and so on up to 0x800 for extraPayload, each four places
         * higher than its message counterpart except the first four.
         */
        private int bitField2;
        /**
         * Defaults mirror initFields so a builder with nothing set builds the same values as the
         * default instance.
         */
        private Object deviceKey = "";
        private boolean online;
        private int count;
        private long timeStamp;
        private boolean flagged;
        private Object nickname = "";
        private Header hostItem = Header.getDefaultInstance();
        private WifiInfo wifiInfo = WifiInfo.getDefaultInstance();
        private int hopCount;
        private Sample ipInfo = Sample.getDefaultInstance();
        private Header ipv6Item = Header.getDefaultInstance();
        private Sample ipv4Info = Sample.getDefaultInstance();
        private Header primaryItem = Header.getDefaultInstance();
        private Sample statusDetail = Sample.getDefaultInstance();
        private int channel;
        private NetworkType networkType = NetworkType.NTYPE_WIFI;
        private NodeInfo nodeInfo = NodeInfo.getDefaultInstance();
        /**
         * Starts as the shared immutable empty list; ensureEntriesIsMutable copies it before the
         * first add.
         */
        private List<Entry> entries = Collections.emptyList();
        private Object name = "";
        private Object description = "";
        private Object detail = "";
        private int vlanId;
        private int minLevel;
        private int maxLevel;
        private IpAddress ipAddress = IpAddress.getDefaultInstance();
        private StatusInfo statusInfo = StatusInfo.getDefaultInstance();
        private KeyType keyType = KeyType.NKEY_HWADDRESS;
        private SortType sortType = SortType.SOTYPE_IPADDRESS;
        private Object ssid = "";
        private double latitude;
        private double longitude;
        private IpAddress macAddress = IpAddress.getDefaultInstance();
        private DnsInfo dnsInfo = DnsInfo.getDefaultInstance();
        /**
         * Starts as the shared empty string list; ensureTagsIsMutable copies it before the first
         * add.
         */
        private LazyStringList tags = LazyStringArrayList.EMPTY;
        private List<Header> routes = Collections.emptyList();
        private List<Header> extraItems = Collections.emptyList();
        private long serial;
        private Object uniqueId = "";
        private long startTime;
        private long lastSeen;
        private Object comment = "";
        private boolean locked;
        private boolean pendingSync;
        private long packetsOut;
        private long packetsIn;
        private long bytesIn;
        private long bytesOut;
        private boolean active;
        private Object label = "";
        private Object extraNote = "";
        private int rank;
        private long updatedAt;
        private StatsInfo statsInfo = StatsInfo.getDefaultInstance();
        private LocationInfo locationInfo = LocationInfo.getDefaultInstance();
        private GeoInfo geoInfo = GeoInfo.getDefaultInstance();
        private double score;
        private boolean trusted;
        private IpScope ipScope = IpScope.I6S_NONE;
        private Profile profile = Profile.getDefaultInstance();
        private BackgroundType backgroundType = BackgroundType.BGTYPE_STATE;
        private NetworkInfo networkInfo = NetworkInfo.getDefaultInstance();
        private FilterType filterType = FilterType.FILTER_ALL;
        private DropMode dropMode = DropMode.FDM_NORMAL;
        private ConnectionInfo connectionInfo = ConnectionInfo.getDefaultInstance();
        private boolean notify;
        private Limits thresholds = Limits.getDefaultInstance();
        private long sequence;
        private long maxAge;
        private boolean enabled;
        private boolean favorite;
        private Schedule schedule = Schedule.getDefaultInstance();
        private boolean autoRefresh;
        private boolean expandedView;
        private ViewStyle viewStyle = ViewStyle.NVF_STANDARD;
        private int priority;
        private ExtraPayload extraPayload = ExtraPayload.getDefaultInstance();

        /**
         * Only reachable through create(), so newBuilder is the entry point.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Intentionally empty: no nested field builders are kept, so nothing needs eager creation.
         */
        private void maybeForceBuilderInitialization() {
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Copy-on-write guard: the current list may be shared with a built message or another
         * message, so it is copied into a new ArrayList once, and bit 4 of bitField1 records that
         * this builder now owns it.
         */
        private void ensureRoutesIsMutable() {
            if ((bitField1 & 4) != 4) {
                routes = new ArrayList<>(routes);
                bitField1 |= 4;
            }
        }

        /**
         * Same guard for entries, using bit 0x20000 of bitField0.
         */
        private void ensureEntriesIsMutable() {
            if ((bitField0 & 0x20000) != 0x20000) {
                entries = new ArrayList<>(entries);
                bitField0 |= 0x20000;
            }
        }

        /**
         * Same guard for tags, copying into a new LazyStringArrayList under bit 2 of bitField1.
         */
        private void ensureTagsIsMutable() {
            if ((bitField1 & 2) != 2) {
                tags = new LazyStringArrayList(tags);
                bitField1 |= 2;
            }
        }

        /**
         * Same guard for extraItems under bit 8 of bitField1.
         */
        private void ensureExtraItemsIsMutable() {
            if ((bitField1 & 8) != 8) {
                extraItems = new ArrayList<>(extraItems);
                bitField1 |= 8;
            }
        }

        /**
         * Restores every field to its default and clears the matching presence bit, so has-methods
         * and build() behave as on a fresh builder.
         */
        @Override
        public Builder clear() {
            // The base class resets its own state, which includes the unknown fields.
            super.clear();
            deviceKey = "";
            bitField0 &= ~1;
            online = false;
            bitField0 &= ~2;
            count = 0;
            bitField0 &= ~4;
            timeStamp = 0L;
            bitField0 &= ~8;
            flagged = false;
            bitField0 &= ~0x10;
            nickname = "";
            bitField0 &= ~0x20;
            hostItem = Header.getDefaultInstance();
            bitField0 &= ~0x40;
            wifiInfo = WifiInfo.getDefaultInstance();
            bitField0 &= ~0x80;
            hopCount = 0;
            bitField0 &= ~0x100;
            ipInfo = Sample.getDefaultInstance();
            bitField0 &= ~0x200;
            ipv6Item = Header.getDefaultInstance();
            bitField0 &= ~0x400;
            ipv4Info = Sample.getDefaultInstance();
            bitField0 &= ~0x800;
            primaryItem = Header.getDefaultInstance();
            bitField0 &= ~0x1000;
            statusDetail = Sample.getDefaultInstance();
            bitField0 &= ~0x2000;
            channel = 0;
            bitField0 &= ~0x4000;
            networkType = NetworkType.NTYPE_WIFI;
            bitField0 &= ~0x8000;
            nodeInfo = NodeInfo.getDefaultInstance();
            bitField0 &= ~0x10000;
            // Clearing bit 0x20000 makes the next addEntries copy the empty list instead of
            // writing into the immutable one.
            entries = Collections.emptyList();
            bitField0 &= ~0x20000;
            name = "";
            bitField0 &= ~0x40000;
            description = "";
            bitField0 &= ~0x80000;
            detail = "";
            bitField0 &= ~0x100000;
            vlanId = 0;
            bitField0 &= ~0x200000;
            minLevel = 0;
            bitField0 &= ~0x400000;
            maxLevel = 0;
            bitField0 &= ~0x800000;
            ipAddress = IpAddress.getDefaultInstance();
            bitField0 &= ~0x1000000;
            statusInfo = StatusInfo.getDefaultInstance();
            bitField0 &= ~0x2000000;
            keyType = KeyType.NKEY_HWADDRESS;
            bitField0 &= ~0x4000000;
            sortType = SortType.SOTYPE_IPADDRESS;
            bitField0 &= ~0x8000000;
            ssid = "";
            bitField0 &= ~0x10000000;
            latitude = 0.0;
            bitField0 &= ~0x20000000;
            longitude = 0.0;
            bitField0 &= ~0x40000000;
            macAddress = IpAddress.getDefaultInstance();
            bitField0 &= ~0x80000000;
            dnsInfo = DnsInfo.getDefaultInstance();
            // dnsInfo's presence bit lives in bitField1 in this builder, unlike the message where
            // it is bitField0's sign bit.
            bitField1 &= ~1;
            // Clearing bits 2, 4 and 8 of bitField1 below marks each reset list as shared again.
            tags = LazyStringArrayList.EMPTY;
            bitField1 &= ~2;
            routes = Collections.emptyList();
            bitField1 &= ~4;
            extraItems = Collections.emptyList();
            bitField1 &= ~8;
            serial = 0L;
            bitField1 &= ~0x10;
            uniqueId = "";
            bitField1 &= ~0x20;
            startTime = 0L;
            bitField1 &= ~0x40;
            lastSeen = 0L;
            bitField1 &= ~0x80;
            comment = "";
            bitField1 &= ~0x100;
            locked = false;
            bitField1 &= ~0x200;
            pendingSync = false;
            bitField1 &= ~0x400;
            packetsOut = 0L;
            bitField1 &= ~0x800;
            packetsIn = 0L;
            bitField1 &= ~0x1000;
            bytesIn = 0L;
            bitField1 &= ~0x2000;
            bytesOut = 0L;
            bitField1 &= ~0x4000;
            active = false;
            bitField1 &= ~0x8000;
            label = "";
            bitField1 &= ~0x10000;
            extraNote = "";
            bitField1 &= ~0x20000;
            rank = 0;
            bitField1 &= ~0x40000;
            updatedAt = 0L;
            bitField1 &= ~0x80000;
            statsInfo = StatsInfo.getDefaultInstance();
            bitField1 &= ~0x100000;
            locationInfo = LocationInfo.getDefaultInstance();
            bitField1 &= ~0x200000;
            geoInfo = GeoInfo.getDefaultInstance();
            bitField1 &= ~0x400000;
            score = 0.0;
            bitField1 &= ~0x800000;
            trusted = false;
            bitField1 &= ~0x1000000;
            ipScope = IpScope.I6S_NONE;
            bitField1 &= ~0x2000000;
            profile = Profile.getDefaultInstance();
            bitField1 &= ~0x4000000;
            backgroundType = BackgroundType.BGTYPE_STATE;
            bitField1 &= ~0x8000000;
            networkInfo = NetworkInfo.getDefaultInstance();
            bitField1 &= ~0x10000000;
            filterType = FilterType.FILTER_ALL;
            bitField1 &= ~0x20000000;
            dropMode = DropMode.FDM_NORMAL;
            bitField1 &= ~0x40000000;
            connectionInfo = ConnectionInfo.getDefaultInstance();
            bitField1 &= ~0x80000000;
            notify = false;
            // notify is the first field whose presence bit lives in bitField2 in this builder.
            bitField2 &= ~1;
            thresholds = Limits.getDefaultInstance();
            bitField2 &= ~2;
            sequence = 0L;
            bitField2 &= ~4;
            maxAge = 0L;
            bitField2 &= ~8;
            enabled = false;
            bitField2 &= ~0x10;
            favorite = false;
            bitField2 &= ~0x20;
            schedule = Schedule.getDefaultInstance();
            bitField2 &= ~0x40;
            autoRefresh = false;
            bitField2 &= ~0x80;
            expandedView = false;
            bitField2 &= ~0x100;
            viewStyle = ViewStyle.NVF_STANDARD;
            bitField2 &= ~0x200;
            priority = 0;
            bitField2 &= ~0x400;
            extraPayload = ExtraPayload.getDefaultInstance();
            // 0x800 is the highest builder bit, belonging to extraPayload.
            bitField2 &= ~0x800;
            return this;
        }

        /**
         * Builds a partial message from this builder and merges it into a new one, so both
         * builders share only immutable lists and copy on their next add.
         */
        @Override
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        @Override
        public NetworkDevice getDefaultInstanceForType() {
            return NetworkDevice.defaultInstance();
        }

        /**
         * Like buildPartial, but throws when a required field or a present nested message is
         * uninitialized.
         */
        @Override
        public NetworkDevice build() {
            NetworkDevice result = buildPartial();
            if (!result.isInitialized()) {
                // The thrown exception wraps the built result.
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies every value into a new message and translates presence bits: builder bits below
         * 0x20000 in bitField0 keep their position, later ones shift down one place past the
         * entries flag, and bitField1 and bitField2 shift down four places past dnsInfo and the
         * three list flags. The builder's lists are frozen and shared with the result.
         */
        @Override
        public NetworkDevice buildPartial() {
            NetworkDevice result = new NetworkDevice(this);
            // Presence words are read once up front, so freezing a list below, which clears a list
            // flag in bitField0 or bitField1, does not affect the translation.
            int from0 = bitField0;
            int from1 = bitField1;
            int from2 = bitField2;
            // Presence word being assembled for the message's bitField0.
            int to0 = 0;
            if ((from0 & 1) == 1) {
                to0 |= 1;
            }
            // Values are copied whether or not their bit is set; an unset field carries its
            // default and the message's has-method still reports it absent.
            result.deviceKey = deviceKey;
            if ((from0 & 2) == 2) {
                to0 |= 2;
            }
            result.online = online;
            if ((from0 & 4) == 4) {
                to0 |= 4;
            }
            result.count = count;
            if ((from0 & 8) == 8) {
                to0 |= 8;
            }
            result.timeStamp = timeStamp;
            if ((from0 & 0x10) == 0x10) {
                to0 |= 0x10;
            }
            result.flagged = flagged;
            if ((from0 & 0x20) == 0x20) {
                to0 |= 0x20;
            }
            result.nickname = nickname;
            if ((from0 & 0x40) == 0x40) {
                to0 |= 0x40;
            }
            result.hostItem = hostItem;
            if ((from0 & 0x80) == 0x80) {
                to0 |= 0x80;
            }
            result.wifiInfo = wifiInfo;
            if ((from0 & 0x100) == 0x100) {
                to0 |= 0x100;
            }
            result.hopCount = hopCount;
            if ((from0 & 0x200) == 0x200) {
                to0 |= 0x200;
            }
            result.ipInfo = ipInfo;
            if ((from0 & 0x400) == 0x400) {
                to0 |= 0x400;
            }
            result.ipv6Item = ipv6Item;
            if ((from0 & 0x800) == 0x800) {
                to0 |= 0x800;
            }
            result.ipv4Info = ipv4Info;
            if ((from0 & 0x1000) == 0x1000) {
                to0 |= 0x1000;
            }
            result.primaryItem = primaryItem;
            if ((from0 & 0x2000) == 0x2000) {
                to0 |= 0x2000;
            }
            result.statusDetail = statusDetail;
            if ((from0 & 0x4000) == 0x4000) {
                to0 |= 0x4000;
            }
            result.channel = channel;
            if ((from0 & 0x8000) == 0x8000) {
                to0 |= 0x8000;
            }
            result.networkType = networkType;
            if ((from0 & 0x10000) == 0x10000) {
                to0 |= 0x10000;
            }
            result.nodeInfo = nodeInfo;
            // Wraps the entries list unmodifiable and clears the flag, so the message and the
            // builder share one list that neither can change; the next addEntries copies it first.
            if ((bitField0 & 0x20000) == 0x20000) {
                entries = Collections.unmodifiableList(entries);
                bitField0 &= ~0x20000;
            }
            result.entries = entries;
            // the builder keeps a list bit at 0x20000, so the following presence bits shift down by one
            if ((from0 & 0x40000) == 0x40000) {
                to0 |= 0x20000;
            }
            result.name = name;
            if ((from0 & 0x80000) == 0x80000) {
                to0 |= 0x40000;
            }
            result.description = description;
            if ((from0 & 0x100000) == 0x100000) {
                to0 |= 0x80000;
            }
            result.detail = detail;
            if ((from0 & 0x200000) == 0x200000) {
                to0 |= 0x100000;
            }
            result.vlanId = vlanId;
            if ((from0 & 0x400000) == 0x400000) {
                to0 |= 0x200000;
            }
            result.minLevel = minLevel;
            if ((from0 & 0x800000) == 0x800000) {
                to0 |= 0x400000;
            }
            result.maxLevel = maxLevel;
            // ipAddress moves from builder bit 0x1000000 to message bit 0x800000, the same
            // one-place shift.
            if ((from0 & 0x1000000) == 0x1000000) {
                to0 |= 0x800000;
            }
            result.ipAddress = ipAddress;
            if ((from0 & 0x2000000) == 0x2000000) {
                to0 |= 0x1000000;
            }
            result.statusInfo = statusInfo;
            if ((from0 & 0x4000000) == 0x4000000) {
                to0 |= 0x2000000;
            }
            result.keyType = keyType;
            if ((from0 & 0x8000000) == 0x8000000) {
                to0 |= 0x4000000;
            }
            result.sortType = sortType;
            if ((from0 & 0x10000000) == 0x10000000) {
                to0 |= 0x8000000;
            }
            result.ssid = ssid;
            if ((from0 & 0x20000000) == 0x20000000) {
                to0 |= 0x10000000;
            }
            result.latitude = latitude;
            if ((from0 & 0x40000000) == 0x40000000) {
                to0 |= 0x20000000;
            }
            result.longitude = longitude;
            // macAddress, the builder's top bit in bitField0, becomes message bit 0x40000000.
            if ((from0 & 0x80000000) == 0x80000000) {
                to0 |= 0x40000000;
            }
            result.macAddress = macAddress;
            // dnsInfo's builder bit 1 in bitField1 fills the message's bitField0 sign bit.
            if ((from1 & 1) == 1) {
                to0 |= 0x80000000;
            }
            result.dnsInfo = dnsInfo;
            // Tags are frozen through getUnmodifiableView and shared with the result the same way
            // as entries.
            if ((bitField1 & 2) == 2) {
                tags = tags.getUnmodifiableView();
                bitField1 &= ~2;
            }
            result.tags = tags;
            if ((bitField1 & 4) == 4) {
                routes = Collections.unmodifiableList(routes);
                bitField1 &= ~4;
            }
            result.routes = routes;
            if ((bitField1 & 8) == 8) {
                extraItems = Collections.unmodifiableList(extraItems);
                bitField1 &= ~8;
            }
            result.extraItems = extraItems;
            // Presence word for the message's bitField1, filled from builder bits 0x10 upward.
            int to1 = 0;
            // Example: serial is builder bit 0x10 and becomes message bit 1, four places lower.
            if ((from1 & 0x10) == 0x10) {
                to1 |= 1;
            }
            result.serial = serial;
            if ((from1 & 0x20) == 0x20) {
                to1 |= 2;
            }
            result.uniqueId = uniqueId;
            if ((from1 & 0x40) == 0x40) {
                to1 |= 4;
            }
            result.startTime = startTime;
            if ((from1 & 0x80) == 0x80) {
                to1 |= 8;
            }
            result.lastSeen = lastSeen;
            if ((from1 & 0x100) == 0x100) {
                to1 |= 0x10;
            }
            result.comment = comment;
            if ((from1 & 0x200) == 0x200) {
                to1 |= 0x20;
            }
            result.locked = locked;
            if ((from1 & 0x400) == 0x400) {
                to1 |= 0x40;
            }
            result.pendingSync = pendingSync;
            if ((from1 & 0x800) == 0x800) {
                to1 |= 0x80;
            }
            result.packetsOut = packetsOut;
            if ((from1 & 0x1000) == 0x1000) {
                to1 |= 0x100;
            }
            result.packetsIn = packetsIn;
            if ((from1 & 0x2000) == 0x2000) {
                to1 |= 0x200;
            }
            result.bytesIn = bytesIn;
            if ((from1 & 0x4000) == 0x4000) {
                to1 |= 0x400;
            }
            result.bytesOut = bytesOut;
            if ((from1 & 0x8000) == 0x8000) {
                to1 |= 0x800;
            }
            result.active = active;
            if ((from1 & 0x10000) == 0x10000) {
                to1 |= 0x1000;
            }
            result.label = label;
            if ((from1 & 0x20000) == 0x20000) {
                to1 |= 0x2000;
            }
            result.extraNote = extraNote;
            if ((from1 & 0x40000) == 0x40000) {
                to1 |= 0x4000;
            }
            result.rank = rank;
            if ((from1 & 0x80000) == 0x80000) {
                to1 |= 0x8000;
            }
            result.updatedAt = updatedAt;
            if ((from1 & 0x100000) == 0x100000) {
                to1 |= 0x10000;
            }
            result.statsInfo = statsInfo;
            if ((from1 & 0x200000) == 0x200000) {
                to1 |= 0x20000;
            }
            result.locationInfo = locationInfo;
            if ((from1 & 0x400000) == 0x400000) {
                to1 |= 0x40000;
            }
            result.geoInfo = geoInfo;
            if ((from1 & 0x800000) == 0x800000) {
                to1 |= 0x80000;
            }
            result.score = score;
            if ((from1 & 0x1000000) == 0x1000000) {
                to1 |= 0x100000;
            }
            result.trusted = trusted;
            if ((from1 & 0x2000000) == 0x2000000) {
                to1 |= 0x200000;
            }
            result.ipScope = ipScope;
            if ((from1 & 0x4000000) == 0x4000000) {
                to1 |= 0x400000;
            }
            result.profile = profile;
            if ((from1 & 0x8000000) == 0x8000000) {
                to1 |= 0x800000;
            }
            result.backgroundType = backgroundType;
            if ((from1 & 0x10000000) == 0x10000000) {
                to1 |= 0x1000000;
            }
            result.networkInfo = networkInfo;
            if ((from1 & 0x20000000) == 0x20000000) {
                to1 |= 0x2000000;
            }
            result.filterType = filterType;
            if ((from1 & 0x40000000) == 0x40000000) {
                to1 |= 0x4000000;
            }
            result.dropMode = dropMode;
            if ((from1 & 0x80000000) == 0x80000000) {
                to1 |= 0x8000000;
            }
            result.connectionInfo = connectionInfo;
            // notify, bit 1 of the builder's bitField2, becomes message bitField1 bit 0x10000000.
            if ((from2 & 1) == 1) {
                to1 |= 0x10000000;
            }
            result.notify = notify;
            if ((from2 & 2) == 2) {
                to1 |= 0x20000000;
            }
            result.thresholds = thresholds;
            if ((from2 & 4) == 4) {
                to1 |= 0x40000000;
            }
            result.sequence = sequence;
            // maxAge, builder bitField2 bit 8, lands in the message's sign bit of bitField1.
            if ((from2 & 8) == 8) {
                to1 |= 0x80000000;
            }
            result.maxAge = maxAge;
            // Presence word for the message's bitField2, from builder bits 0x10 through 0x800.
            int to2 = 0;
            if ((from2 & 0x10) == 0x10) {
                to2 |= 1;
            }
            result.enabled = enabled;
            if ((from2 & 0x20) == 0x20) {
                to2 |= 2;
            }
            result.favorite = favorite;
            if ((from2 & 0x40) == 0x40) {
                to2 |= 4;
            }
            result.schedule = schedule;
            if ((from2 & 0x80) == 0x80) {
                to2 |= 8;
            }
            result.autoRefresh = autoRefresh;
            if ((from2 & 0x100) == 0x100) {
                to2 |= 0x10;
            }
            result.expandedView = expandedView;
            if ((from2 & 0x200) == 0x200) {
                to2 |= 0x20;
            }
            result.viewStyle = viewStyle;
            if ((from2 & 0x400) == 0x400) {
                to2 |= 0x40;
            }
            result.priority = priority;
            // extraPayload's builder bit 0x800 becomes message bit 0x80.
            if ((from2 & 0x800) == 0x800) {
                to2 |= 0x80;
            }
            result.extraPayload = extraPayload;
            // Assigned last, after every value is in place.
            result.bitField0 = to0;
            result.bitField1 = to1;
            result.bitField2 = to2;
            return result;
        }

        /**
         * Overlays another message onto this builder: scalars and enums present in other replace
         * the builder's values, present nested messages are merged field by field, lists are
         * appended, and other's unknown bytes are added after the builder's own. Fields absent in
         * other leave the builder unchanged.
         */
        @Override
        public Builder mergeFrom(NetworkDevice other) {
            // Identity check: the default instance has nothing present, so merging it would change
            // nothing.
            if (other == NetworkDevice.defaultInstance()) {
                return this;
            }
            if (other.hasDeviceKey()) {
                // The stored String or ByteString is taken as is, without decoding, and the
                // presence bit is raised directly since no setter accepts bytes.
                bitField0 |= 1;
                deviceKey = other.deviceKey;
            }
            if (other.hasOnline()) {
                // Setters raise the presence bit in the builder layout, which differs from the bit
                // tested on other.
                setOnline(other.isOnline());
            }
            if (other.hasCount()) {
                setCount(other.getCount());
            }
            if (other.hasTimeStamp()) {
                setTimeStamp(other.getTimeStamp());
            }
            if (other.hasFlagged()) {
                setFlagged(other.isFlagged());
            }
            if (other.hasNickname()) {
                bitField0 |= 0x20;
                nickname = other.nickname;
            }
            if (other.hasHostItem()) {
                // Merges rather than replaces: an already set non-default hostItem keeps fields
                // that other's hostItem lacks.
                mergeHostItem(other.getHostItem());
            }
            if (other.hasWifiInfo()) {
                mergeWifiInfo(other.getWifiInfo());
            }
            if (other.hasHopCount()) {
                setHopCount(other.getHopCount());
            }
            if (other.hasIpInfo()) {
                mergeIpInfo(other.getIpInfo());
            }
            if (other.hasIpv6Item()) {
                mergeIpv6Item(other.getIpv6Item());
            }
            if (other.hasIpv4Info()) {
                mergeIpv4Info(other.getIpv4Info());
            }
            if (other.hasPrimaryItem()) {
                mergePrimaryItem(other.getPrimaryItem());
            }
            if (other.hasStatusDetail()) {
                mergeStatusDetail(other.getStatusDetail());
            }
            if (other.hasChannel()) {
                setChannel(other.getChannel());
            }
            if (other.hasNetworkType()) {
                setNetworkType(other.getNetworkType());
            }
            if (other.hasNodeInfo()) {
                mergeNodeInfo(other.getNodeInfo());
            }
            // An empty list in other is skipped, so a present-but-empty list cannot clear the
            // builder's entries.
            if (!other.entries.isEmpty()) {
                if (entries.isEmpty()) {
                    // With nothing local to keep, the builder shares other's unmodifiable list and
                    // clears its flag so a later add copies it.
                    entries = other.entries;
                    bitField0 &= ~0x20000;
                } else {
                    // Otherwise the builder takes its own copy if needed and appends other's
                    // entries after its own.
                    ensureEntriesIsMutable();
                    entries.addAll(other.entries);
                }
            }
            if (other.hasName()) {
                bitField0 |= 0x40000;
                name = other.name;
            }
            if (other.hasDescription()) {
                bitField0 |= 0x80000;
                description = other.description;
            }
            if (other.hasDetail()) {
                bitField0 |= 0x100000;
                detail = other.detail;
            }
            if (other.hasVlanId()) {
                setVlanId(other.getVlanId());
            }
            if (other.hasMinLevel()) {
                setMinLevel(other.getMinLevel());
            }
            if (other.hasMaxLevel()) {
                setMaxLevel(other.getMaxLevel());
            }
            if (other.hasIpAddress()) {
                mergeIpAddress(other.getIpAddress());
            }
            if (other.hasStatusInfo()) {
                mergeStatusInfo(other.getStatusInfo());
            }
            if (other.hasKeyType()) {
                setKeyType(other.getKeyType());
            }
            if (other.hasSortType()) {
                setSortType(other.getSortType());
            }
            if (other.hasSsid()) {
                // ssid's builder bit is 0x10000000, while other's presence for it is message bit
                // 134217728 (0x8000000).
                bitField0 |= 0x10000000;
                ssid = other.ssid;
            }
            if (other.hasLatitude()) {
                setLatitude(other.getLatitude());
            }
            if (other.hasLongitude()) {
                setLongitude(other.getLongitude());
            }
            if (other.hasMacAddress()) {
                mergeMacAddress(other.getMacAddress());
            }
            if (other.hasDnsInfo()) {
                mergeDnsInfo(other.getDnsInfo());
            }
            // Tags, routes and extraItems follow the same share-or-append rule as entries.
            if (!other.tags.isEmpty()) {
                if (tags.isEmpty()) {
                    tags = other.tags;
                    bitField1 &= ~2;
                } else {
                    ensureTagsIsMutable();
                    tags.addAll(other.tags);
                }
            }
            if (!other.routes.isEmpty()) {
                if (routes.isEmpty()) {
                    routes = other.routes;
                    bitField1 &= ~4;
                } else {
                    ensureRoutesIsMutable();
                    routes.addAll(other.routes);
                }
            }
            if (!other.extraItems.isEmpty()) {
                if (extraItems.isEmpty()) {
                    extraItems = other.extraItems;
                    bitField1 &= ~8;
                } else {
                    ensureExtraItemsIsMutable();
                    extraItems.addAll(other.extraItems);
                }
            }
            if (other.hasSerial()) {
                setSerial(other.getSerial());
            }
            if (other.hasUniqueId()) {
                bitField1 |= 0x20;
                uniqueId = other.uniqueId;
            }
            if (other.hasStartTime()) {
                setStartTime(other.getStartTime());
            }
            if (other.hasLastSeen()) {
                setLastSeen(other.getLastSeen());
            }
            if (other.hasComment()) {
                bitField1 |= 0x100;
                comment = other.comment;
            }
            if (other.hasLocked()) {
                setLocked(other.isLocked());
            }
            if (other.hasPendingSync()) {
                setPendingSync(other.isPendingSync());
            }
            if (other.hasPacketsOut()) {
                setPacketsOut(other.getPacketsOut());
            }
            if (other.hasPacketsIn()) {
                setPacketsIn(other.getPacketsIn());
            }
            if (other.hasBytesIn()) {
                setBytesIn(other.getBytesIn());
            }
            if (other.hasBytesOut()) {
                setBytesOut(other.getBytesOut());
            }
            if (other.hasActive()) {
                setActive(other.isActive());
            }
            if (other.hasLabel()) {
                bitField1 |= 0x10000;
                label = other.label;
            }
            if (other.hasExtraNote()) {
                bitField1 |= 0x20000;
                extraNote = other.extraNote;
            }
            if (other.hasRank()) {
                setRank(other.getRank());
            }
            if (other.hasUpdatedAt()) {
                setUpdatedAt(other.getUpdatedAt());
            }
            if (other.hasStatsInfo()) {
                mergeStatsInfo(other.getStatsInfo());
            }
            if (other.hasLocationInfo()) {
                mergeLocationInfo(other.getLocationInfo());
            }
            if (other.hasGeoInfo()) {
                mergeGeoInfo(other.getGeoInfo());
            }
            if (other.hasScore()) {
                setScore(other.getScore());
            }
            if (other.hasTrusted()) {
                setTrusted(other.isTrusted());
            }
            if (other.hasIpScope()) {
                setIpScope(other.getIpScope());
            }
            if (other.hasProfile()) {
                mergeProfile(other.getProfile());
            }
            if (other.hasBackgroundType()) {
                setBackgroundType(other.getBackgroundType());
            }
            if (other.hasNetworkInfo()) {
                mergeNetworkInfo(other.getNetworkInfo());
            }
            if (other.hasFilterType()) {
                setFilterType(other.getFilterType());
            }
            if (other.hasDropMode()) {
                setDropMode(other.getDropMode());
            }
            if (other.hasConnectionInfo()) {
                mergeConnectionInfo(other.getConnectionInfo());
            }
            if (other.hasNotify()) {
                setNotify(other.isNotify());
            }
            if (other.hasThresholds()) {
                mergeThresholds(other.getThresholds());
            }
            if (other.hasSequence()) {
                setSequence(other.getSequence());
            }
            if (other.hasMaxAge()) {
                setMaxAge(other.getMaxAge());
            }
            if (other.hasEnabled()) {
                setEnabled(other.isEnabled());
            }
            if (other.hasFavorite()) {
                setFavorite(other.isFavorite());
            }
            if (other.hasSchedule()) {
                mergeSchedule(other.getSchedule());
            }
            if (other.hasAutoRefresh()) {
                setAutoRefresh(other.isAutoRefresh());
            }
            if (other.hasExpandedView()) {
                setExpandedView(other.isExpandedView());
            }
            if (other.hasViewStyle()) {
                setViewStyle(other.getViewStyle());
            }
            if (other.hasPriority()) {
                setPriority(other.getPriority());
            }
            if (other.hasExtraPayload()) {
                mergeExtraPayload(other.getExtraPayload());
            }
            // The builder's existing unknown bytes come first and other's are appended after them.
            setUnknownFields(getUnknownFields().concat(other.unknownFields));
            return this;
        }

        /**
         * Parses one message from the stream and merges it into this builder. On a parse error,
         * whatever was read before the failure is merged first and the exception is then rethrown,
         * so the builder keeps a partial result.
         */
        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            NetworkDevice unfinished = null;
            NetworkDevice parsed;
            try {
                try {
                    // A fresh message is parsed on its own and merged afterwards rather than being
                    // read directly into the builder.
                    parsed = NetworkDevice.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // The constructor attached the half-filled message to the exception before it
                    // left.
                    unfinished = (NetworkDevice) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable e) {
                // Only a parse exception sets unfinished; any other throwable is rethrown with
                // nothing merged.
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw e;
            }
            // A successful parse always produces a new message here, so its fields are merged the
            // same way as mergeFrom(NetworkDevice).
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        /**
         * Applies the same checks as NetworkDevice.isInitialized to the builder's current values,
         * without caching, since the builder can still change.
         */
        @Override
        public final boolean isInitialized() {
            if (!hasDeviceKey()) {
                return false;
            }
            if (!hasOnline()) {
                return false;
            }
            if (!hasCount()) {
                return false;
            }
            if (!hasTimeStamp()) {
                return false;
            }
            if (hasHostItem() && !getHostItem().isInitialized()) {
                return false;
            }
            if (hasWifiInfo() && !getWifiInfo().isInitialized()) {
                return false;
            }
            if (hasIpInfo() && !getIpInfo().isInitialized()) {
                return false;
            }
            if (hasIpv6Item() && !getIpv6Item().isInitialized()) {
                return false;
            }
            if (hasIpv4Info() && !getIpv4Info().isInitialized()) {
                return false;
            }
            if (hasPrimaryItem() && !getPrimaryItem().isInitialized()) {
                return false;
            }
            if (hasStatusDetail() && !getStatusDetail().isInitialized()) {
                return false;
            }
            if (hasNodeInfo() && !getNodeInfo().isInitialized()) {
                return false;
            }
            for (int i = 0; i < getEntriesCount(); i++) {
                if (!getEntries(i).isInitialized()) {
                    return false;
                }
            }
            if (hasIpAddress() && !getIpAddress().isInitialized()) {
                return false;
            }
            if (hasStatusInfo() && !getStatusInfo().isInitialized()) {
                return false;
            }
            if (hasMacAddress() && !getMacAddress().isInitialized()) {
                return false;
            }
            for (int i = 0; i < getRoutesCount(); i++) {
                if (!getRoutes(i).isInitialized()) {
                    return false;
                }
            }
            for (int i = 0; i < getExtraItemsCount(); i++) {
                if (!getExtraItems(i).isInitialized()) {
                    return false;
                }
            }
            if (hasStatsInfo() && !getStatsInfo().isInitialized()) {
                return false;
            }
            if (hasLocationInfo() && !getLocationInfo().isInitialized()) {
                return false;
            }
            if (hasGeoInfo() && !getGeoInfo().isInitialized()) {
                return false;
            }
            if (hasProfile() && !getProfile().isInitialized()) {
                return false;
            }
            if (hasNetworkInfo() && !getNetworkInfo().isInitialized()) {
                return false;
            }
            if (hasThresholds() && !getThresholds().isInitialized()) {
                return false;
            }
            if (hasSchedule() && !getSchedule().isInitialized()) {
                return false;
            }
            return !hasExtraPayload() || getExtraPayload().isInitialized();
        }

        /**
         * Builder-layout presence tests follow; for the four required fields and the first nested
         * messages the bit positions equal the message's.
         */
        public boolean hasDeviceKey() {
            return (bitField0 & 1) == 1;
        }

        public boolean hasOnline() {
            return (bitField0 & 2) == 2;
        }

        public boolean hasCount() {
            return (bitField0 & 4) == 4;
        }

        public boolean hasTimeStamp() {
            return (bitField0 & 8) == 8;
        }

        public boolean hasHostItem() {
            return (bitField0 & 0x40) == 0x40;
        }

        public boolean hasWifiInfo() {
            return (bitField0 & 0x80) == 0x80;
        }

        public boolean hasIpInfo() {
            return (bitField0 & 0x200) == 0x200;
        }

        public boolean hasIpv6Item() {
            return (bitField0 & 0x400) == 0x400;
        }

        public boolean hasIpv4Info() {
            return (bitField0 & 0x800) == 0x800;
        }

        public boolean hasPrimaryItem() {
            return (bitField0 & 0x1000) == 0x1000;
        }

        public boolean hasStatusDetail() {
            return (bitField0 & 0x2000) == 0x2000;
        }

        /**
         * nodeInfo is bit 0x10000 in both layouts, the last one before the entries flag causes the
         * shift.
         */
        public boolean hasNodeInfo() {
            return (bitField0 & 0x10000) == 0x10000;
        }

        /**
         * 0x1000000 here corresponds to message bit 0x800000 because of the entries flag at
         * 0x20000.
         */
        public boolean hasIpAddress() {
            return (bitField0 & 0x1000000) == 0x1000000;
        }

        public boolean hasStatusInfo() {
            return (bitField0 & 0x2000000) == 0x2000000;
        }

        /**
         * The builder's sign bit here is macAddress, while in the message the sign bit of
         * bitField0 is dnsInfo.
         */
        public boolean hasMacAddress() {
            return (bitField0 & 0x80000000) == 0x80000000;
        }

        /**
         * 0x100000 here corresponds to message bitField1 bit 0x10000, a shift of four places.
         */
        public boolean hasStatsInfo() {
            return (bitField1 & 0x100000) == 0x100000;
        }

        public boolean hasLocationInfo() {
            return (bitField1 & 0x200000) == 0x200000;
        }

        public boolean hasGeoInfo() {
            return (bitField1 & 0x400000) == 0x400000;
        }

        public boolean hasProfile() {
            return (bitField1 & 0x4000000) == 0x4000000;
        }

        public boolean hasNetworkInfo() {
            return (bitField1 & 0x10000000) == 0x10000000;
        }

        /**
         * thresholds is in bitField2 in this builder but in bitField1 of the message.
         */
        public boolean hasThresholds() {
            return (bitField2 & 2) == 2;
        }

        public boolean hasSchedule() {
            return (bitField2 & 0x40) == 0x40;
        }

        /**
         * 0x800 here corresponds to message bitField2 bit 0x80.
         */
        public boolean hasExtraPayload() {
            return (bitField2 & 0x800) == 0x800;
        }

        /**
         * Returns the current value, or Header's default instance when nothing was set or merged.
         */
        public Header getHostItem() {
            return hostItem;
        }

        public WifiInfo getWifiInfo() {
            return wifiInfo;
        }

        public Sample getIpInfo() {
            return ipInfo;
        }

        public Header getIpv6Item() {
            return ipv6Item;
        }

        public Sample getIpv4Info() {
            return ipv4Info;
        }

        public Header getPrimaryItem() {
            return primaryItem;
        }

        public Sample getStatusDetail() {
            return statusDetail;
        }

        public NodeInfo getNodeInfo() {
            return nodeInfo;
        }

        /**
         * Count of the builder's current entries, including those shared from a merged message.
         */
        public int getEntriesCount() {
            return entries.size();
        }

        public Entry getEntries(int index) {
            return entries.get(index);
        }

        public IpAddress getIpAddress() {
            return ipAddress;
        }

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public IpAddress getMacAddress() {
            return macAddress;
        }

        public int getRoutesCount() {
            return routes.size();
        }

        public Header getRoutes(int index) {
            return routes.get(index);
        }

        public int getExtraItemsCount() {
            return extraItems.size();
        }

        public Header getExtraItems(int index) {
            return extraItems.get(index);
        }

        public StatsInfo getStatsInfo() {
            return statsInfo;
        }

        public LocationInfo getLocationInfo() {
            return locationInfo;
        }

        public GeoInfo getGeoInfo() {
            return geoInfo;
        }

        public Profile getProfile() {
            return profile;
        }

        public NetworkInfo getNetworkInfo() {
            return networkInfo;
        }

        public Limits getThresholds() {
            return thresholds;
        }

        public Schedule getSchedule() {
            return schedule;
        }

        public ExtraPayload getExtraPayload() {
            return extraPayload;
        }

        /**
         * Rejects null so the stored Object is always a String or ByteString; the String is
         * encoded to bytes only when a built message is serialized.
         */
        public Builder setDeviceKey(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 1;
            deviceKey = value;
            return this;
        }

        /**
         * Setting a scalar always raises its bit, so hasOnline becomes true even when false is
         * set.
         */
        public Builder setOnline(boolean value) {
            bitField0 |= 2;
            online = value;
            return this;
        }

        public Builder setCount(int value) {
            bitField0 |= 4;
            count = value;
            return this;
        }

        public Builder setTimeStamp(long value) {
            bitField0 |= 8;
            timeStamp = value;
            return this;
        }

        public Builder setFlagged(boolean value) {
            bitField0 |= 0x10;
            flagged = value;
            return this;
        }

        public Builder setNickname(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x20;
            nickname = value;
            return this;
        }

        /**
         * Replaces any earlier value outright, unlike mergeHostItem.
         */
        public Builder setHostItem(Header value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hostItem = value;
            bitField0 |= 0x40;
            return this;
        }

        /**
         * Merges only when a value is already present and is not the default instance; otherwise
         * value is stored as is. Example: with hostItem never set, the given Header is stored
         * directly; with a non-default hostItem set, its builder absorbs value's present fields
         * and the result replaces it.
         */
        public Builder mergeHostItem(Header value) {
            hostItem = (bitField0 & 0x40) == 0x40 && hostItem != Header.getDefaultInstance()
                    ? Header.newBuilder(hostItem).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x40;
            return this;
        }

        public Builder setWifiInfo(WifiInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            wifiInfo = value;
            bitField0 |= 0x80;
            return this;
        }

        /**
         * Same merge rule as mergeHostItem, for wifiInfo under bit 0x80.
         */
        public Builder mergeWifiInfo(WifiInfo value) {
            wifiInfo = (bitField0 & 0x80) == 0x80 && wifiInfo != WifiInfo.getDefaultInstance()
                    ? WifiInfo.newBuilder(wifiInfo).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x80;
            return this;
        }

        public Builder setHopCount(int value) {
            bitField0 |= 0x100;
            hopCount = value;
            return this;
        }

        public Builder setIpInfo(Sample value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ipInfo = value;
            bitField0 |= 0x200;
            return this;
        }

        /**
         * Same merge rule for ipInfo under bit 0x200.
         */
        public Builder mergeIpInfo(Sample value) {
            ipInfo = (bitField0 & 0x200) == 0x200 && ipInfo != Sample.getDefaultInstance()
                    ? Sample.newBuilder(ipInfo).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x200;
            return this;
        }

        public Builder setIpv6Item(Header value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ipv6Item = value;
            bitField0 |= 0x400;
            return this;
        }

        /**
         * Same merge rule for ipv6Item under bit 0x400.
         */
        public Builder mergeIpv6Item(Header value) {
            ipv6Item = (bitField0 & 0x400) == 0x400 && ipv6Item != Header.getDefaultInstance()
                    ? Header.newBuilder(ipv6Item).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x400;
            return this;
        }

        public Builder setIpv4Info(Sample value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ipv4Info = value;
            bitField0 |= 0x800;
            return this;
        }

        /**
         * Same merge rule for ipv4Info under bit 0x800.
         */
        public Builder mergeIpv4Info(Sample value) {
            ipv4Info = (bitField0 & 0x800) == 0x800 && ipv4Info != Sample.getDefaultInstance()
                    ? Sample.newBuilder(ipv4Info).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x800;
            return this;
        }

        public Builder setPrimaryItem(Header value) {
            if (value == null) {
                throw new NullPointerException();
            }
            primaryItem = value;
            bitField0 |= 0x1000;
            return this;
        }

        /**
         * Same merge rule for primaryItem under bit 0x1000.
         */
        public Builder mergePrimaryItem(Header value) {
            primaryItem = (bitField0 & 0x1000) == 0x1000 && primaryItem != Header.getDefaultInstance()
                    ? Header.newBuilder(primaryItem).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x1000;
            return this;
        }

        public Builder setStatusDetail(Sample value) {
            if (value == null) {
                throw new NullPointerException();
            }
            statusDetail = value;
            bitField0 |= 0x2000;
            return this;
        }

        /**
         * Same merge rule for statusDetail under bit 0x2000.
         */
        public Builder mergeStatusDetail(Sample value) {
            statusDetail = (bitField0 & 0x2000) == 0x2000 && statusDetail != Sample.getDefaultInstance()
                    ? Sample.newBuilder(statusDetail).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x2000;
            return this;
        }

        public Builder setChannel(int value) {
            bitField0 |= 0x4000;
            channel = value;
            return this;
        }

        /**
         * Enum setters reject null, so the message never holds a null enum.
         */
        public Builder setNetworkType(NetworkType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x8000;
            networkType = value;
            return this;
        }

        public Builder setNodeInfo(NodeInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            nodeInfo = value;
            bitField0 |= 0x10000;
            return this;
        }

        /**
         * Same merge rule for nodeInfo under bit 0x10000.
         */
        public Builder mergeNodeInfo(NodeInfo value) {
            nodeInfo = (bitField0 & 0x10000) == 0x10000 && nodeInfo != NodeInfo.getDefaultInstance()
                    ? NodeInfo.newBuilder(nodeInfo).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x10000;
            return this;
        }

        /**
         * Copies the list first if it is still shared, so adding never touches a list held by a
         * built message.
         */
        public Builder addEntries(Entry value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEntriesIsMutable();
            entries.add(value);
            return this;
        }

        /**
         * name's builder bit is 0x40000; buildPartial moves it to message bit 0x20000.
         */
        public Builder setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x40000;
            name = value;
            return this;
        }

        public Builder setDescription(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x80000;
            description = value;
            return this;
        }

        public Builder setDetail(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x100000;
            detail = value;
            return this;
        }

        public Builder setVlanId(int value) {
            bitField0 |= 0x200000;
            vlanId = value;
            return this;
        }

        public Builder setMinLevel(int value) {
            bitField0 |= 0x400000;
            minLevel = value;
            return this;
        }

        public Builder setMaxLevel(int value) {
            bitField0 |= 0x800000;
            maxLevel = value;
            return this;
        }

        public Builder setIpAddress(IpAddress value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ipAddress = value;
            bitField0 |= 0x1000000;
            return this;
        }

        /**
         * Same merge rule for ipAddress under bit 0x1000000.
         */
        public Builder mergeIpAddress(IpAddress value) {
            ipAddress = (bitField0 & 0x1000000) == 0x1000000 && ipAddress != IpAddress.getDefaultInstance()
                    ? IpAddress.newBuilder(ipAddress).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x1000000;
            return this;
        }

        public Builder setStatusInfo(StatusInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            statusInfo = value;
            bitField0 |= 0x2000000;
            return this;
        }

        /**
         * Same merge rule for statusInfo under bit 0x2000000.
         */
        public Builder mergeStatusInfo(StatusInfo value) {
            statusInfo = (bitField0 & 0x2000000) == 0x2000000 && statusInfo != StatusInfo.getDefaultInstance()
                    ? StatusInfo.newBuilder(statusInfo).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x2000000;
            return this;
        }

        public Builder setKeyType(KeyType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x4000000;
            keyType = value;
            return this;
        }

        public Builder setSortType(SortType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x8000000;
            sortType = value;
            return this;
        }

        public Builder setSsid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0 |= 0x10000000;
            ssid = value;
            return this;
        }

        /**
         * Any double is stored, including NaN; it is written as eight fixed bytes.
         */
        public Builder setLatitude(double value) {
            bitField0 |= 0x20000000;
            latitude = value;
            return this;
        }

        public Builder setLongitude(double value) {
            bitField0 |= 0x40000000;
            longitude = value;
            return this;
        }

        public Builder setMacAddress(IpAddress value) {
            if (value == null) {
                throw new NullPointerException();
            }
            macAddress = value;
            bitField0 |= 0x80000000;
            return this;
        }

        /**
         * Same merge rule for macAddress under the sign bit of bitField0.
         */
        public Builder mergeMacAddress(IpAddress value) {
            macAddress = (bitField0 & 0x80000000) == 0x80000000 && macAddress != IpAddress.getDefaultInstance()
                    ? IpAddress.newBuilder(macAddress).mergeFrom(value).buildPartial() : value;
            bitField0 |= 0x80000000;
            return this;
        }

        /**
         * Takes a builder rather than a message and builds it here, so whatever build() checks on
         * DnsInfo applies at this call.
         */
        public Builder setDnsInfo(DnsInfo.Builder builderForValue) {
            dnsInfo = builderForValue.build();
            bitField1 |= 1;
            return this;
        }

        /**
         * Same merge rule for dnsInfo under bit 1 of bitField1.
         */
        public Builder mergeDnsInfo(DnsInfo value) {
            dnsInfo = (bitField1 & 1) == 1 && dnsInfo != DnsInfo.getDefaultInstance()
                    ? DnsInfo.newBuilder(dnsInfo).mergeFrom(value).buildPartial() : value;
            bitField1 |= 1;
            return this;
        }

        /**
         * Appends one String; the tag list is copied first if it is still shared.
         */
        public Builder addTags(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTagsIsMutable();
            tags.add(value);
            return this;
        }

        /**
         * Appends one route after copying a shared list.
         */
        public Builder addRoutes(Header value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRoutesIsMutable();
            routes.add(value);
            return this;
        }

        /**
         * Appends one extra item after copying a shared list.
         */
        public Builder addExtraItems(Header value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExtraItemsIsMutable();
            extraItems.add(value);
            return this;
        }

        /**
         * serial's builder bit 0x10 becomes message bitField1 bit 1 in buildPartial.
         */
        public Builder setSerial(long value) {
            bitField1 |= 0x10;
            serial = value;
            return this;
        }

        public Builder setUniqueId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x20;
            uniqueId = value;
            return this;
        }

        public Builder setStartTime(long value) {
            bitField1 |= 0x40;
            startTime = value;
            return this;
        }

        public Builder setLastSeen(long value) {
            bitField1 |= 0x80;
            lastSeen = value;
            return this;
        }

        /**
         * Stores the String; serialization later encodes it to UTF-8.
         */
        public Builder setComment(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x100;
            comment = value;
            return this;
        }

        public Builder setLocked(boolean value) {
            bitField1 |= 0x200;
            locked = value;
            return this;
        }

        public Builder setPendingSync(boolean value) {
            bitField1 |= 0x400;
            pendingSync = value;
            return this;
        }

        public Builder setPacketsOut(long value) {
            bitField1 |= 0x800;
            packetsOut = value;
            return this;
        }

        public Builder setPacketsIn(long value) {
            bitField1 |= 0x1000;
            packetsIn = value;
            return this;
        }

        public Builder setBytesIn(long value) {
            bitField1 |= 0x2000;
            bytesIn = value;
            return this;
        }

        public Builder setBytesOut(long value) {
            bitField1 |= 0x4000;
            bytesOut = value;
            return this;
        }

        public Builder setActive(boolean value) {
            bitField1 |= 0x8000;
            active = value;
            return this;
        }

        public Builder setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x10000;
            label = value;
            return this;
        }

        public Builder setExtraNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x20000;
            extraNote = value;
            return this;
        }

        public Builder setRank(int value) {
            bitField1 |= 0x40000;
            rank = value;
            return this;
        }

        public Builder setUpdatedAt(long value) {
            bitField1 |= 0x80000;
            updatedAt = value;
            return this;
        }

        public Builder setStatsInfo(StatsInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            statsInfo = value;
            bitField1 |= 0x100000;
            return this;
        }

        /**
         * Same merge rule for statsInfo under bit 0x100000 of bitField1.
         */
        public Builder mergeStatsInfo(StatsInfo value) {
            statsInfo = (bitField1 & 0x100000) == 0x100000 && statsInfo != StatsInfo.getDefaultInstance()
                    ? StatsInfo.newBuilder(statsInfo).mergeFrom(value).buildPartial() : value;
            bitField1 |= 0x100000;
            return this;
        }

        public Builder setLocationInfo(LocationInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            locationInfo = value;
            bitField1 |= 0x200000;
            return this;
        }

        /**
         * Same merge rule for locationInfo under bit 0x200000.
         */
        public Builder mergeLocationInfo(LocationInfo value) {
            locationInfo = (bitField1 & 0x200000) == 0x200000 && locationInfo != LocationInfo.getDefaultInstance()
                    ? LocationInfo.newBuilder(locationInfo).mergeFrom(value).buildPartial() : value;
            bitField1 |= 0x200000;
            return this;
        }

        public Builder setGeoInfo(GeoInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            geoInfo = value;
            bitField1 |= 0x400000;
            return this;
        }

        /**
         * Same merge rule for geoInfo under bit 0x400000.
         */
        public Builder mergeGeoInfo(GeoInfo value) {
            geoInfo = (bitField1 & 0x400000) == 0x400000 && geoInfo != GeoInfo.getDefaultInstance()
                    ? GeoInfo.newBuilder(geoInfo).mergeFrom(value).buildPartial() : value;
            bitField1 |= 0x400000;
            return this;
        }

        public Builder setScore(double value) {
            bitField1 |= 0x800000;
            score = value;
            return this;
        }

        public Builder setTrusted(boolean value) {
            bitField1 |= 0x1000000;
            trusted = value;
            return this;
        }

        public Builder setIpScope(IpScope value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x2000000;
            ipScope = value;
            return this;
        }

        public Builder setProfile(Profile value) {
            if (value == null) {
                throw new NullPointerException();
            }
            profile = value;
            bitField1 |= 0x4000000;
            return this;
        }

        /**
         * Same merge rule for profile under bit 0x4000000.
         */
        public Builder mergeProfile(Profile value) {
            profile = (bitField1 & 0x4000000) == 0x4000000 && profile != Profile.getDefaultInstance()
                    ? Profile.newBuilder(profile).mergeFrom(value).buildPartial() : value;
            bitField1 |= 0x4000000;
            return this;
        }

        public Builder setBackgroundType(BackgroundType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x8000000;
            backgroundType = value;
            return this;
        }

        public Builder setNetworkInfo(NetworkInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            networkInfo = value;
            bitField1 |= 0x10000000;
            return this;
        }

        /**
         * Same merge rule for networkInfo under bit 0x10000000.
         */
        public Builder mergeNetworkInfo(NetworkInfo value) {
            networkInfo = (bitField1 & 0x10000000) == 0x10000000 && networkInfo != NetworkInfo.getDefaultInstance()
                    ? NetworkInfo.newBuilder(networkInfo).mergeFrom(value).buildPartial() : value;
            bitField1 |= 0x10000000;
            return this;
        }

        public Builder setFilterType(FilterType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x20000000;
            filterType = value;
            return this;
        }

        public Builder setDropMode(DropMode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1 |= 0x40000000;
            dropMode = value;
            return this;
        }

        public Builder setConnectionInfo(ConnectionInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            connectionInfo = value;
            bitField1 |= 0x80000000;
            return this;
        }

        /**
         * Same merge rule for connectionInfo under the sign bit of bitField1.
         */
        public Builder mergeConnectionInfo(ConnectionInfo value) {
            connectionInfo = (bitField1 & 0x80000000) == 0x80000000 && connectionInfo != ConnectionInfo.getDefaultInstance()
                    ? ConnectionInfo.newBuilder(connectionInfo).mergeFrom(value).buildPartial() : value;
            bitField1 |= 0x80000000;
            return this;
        }

        /**
         * notify is the first flag kept in bitField2 in this builder.
         */
        public Builder setNotify(boolean value) {
            bitField2 |= 1;
            notify = value;
            return this;
        }

        public Builder setThresholds(Limits value) {
            if (value == null) {
                throw new NullPointerException();
            }
            thresholds = value;
            bitField2 |= 2;
            return this;
        }

        /**
         * Same merge rule for thresholds under bit 2 of bitField2.
         */
        public Builder mergeThresholds(Limits value) {
            thresholds = (bitField2 & 2) == 2 && thresholds != Limits.getDefaultInstance()
                    ? Limits.newBuilder(thresholds).mergeFrom(value).buildPartial() : value;
            bitField2 |= 2;
            return this;
        }

        public Builder setSequence(long value) {
            bitField2 |= 4;
            sequence = value;
            return this;
        }

        public Builder setMaxAge(long value) {
            bitField2 |= 8;
            maxAge = value;
            return this;
        }

        public Builder setEnabled(boolean value) {
            bitField2 |= 0x10;
            enabled = value;
            return this;
        }

        public Builder setFavorite(boolean value) {
            bitField2 |= 0x20;
            favorite = value;
            return this;
        }

        /**
         * Same merge rule for schedule under bit 0x40 of bitField2; this builder offers merge
         * rather than set for it.
         */
        public Builder mergeSchedule(Schedule value) {
            schedule = (bitField2 & 0x40) == 0x40 && schedule != Schedule.getDefaultInstance()
                    ? Schedule.newBuilder(schedule).mergeFrom(value).buildPartial() : value;
            bitField2 |= 0x40;
            return this;
        }

        public Builder setAutoRefresh(boolean value) {
            bitField2 |= 0x80;
            autoRefresh = value;
            return this;
        }

        public Builder setExpandedView(boolean value) {
            bitField2 |= 0x100;
            expandedView = value;
            return this;
        }

        public Builder setViewStyle(ViewStyle value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField2 |= 0x200;
            viewStyle = value;
            return this;
        }

        public Builder setPriority(int value) {
            bitField2 |= 0x400;
            priority = value;
            return this;
        }

        /**
         * Like setDnsInfo, builds the given builder at the time of the call.
         */
        public Builder setExtraPayload(ExtraPayload.Builder builderForValue) {
            extraPayload = builderForValue.build();
            bitField2 |= 0x800;
            return this;
        }

        /**
         * Same merge rule for extraPayload under bit 0x800 of bitField2.
         */
        public Builder mergeExtraPayload(ExtraPayload value) {
            extraPayload = (bitField2 & 0x800) == 0x800 && extraPayload != ExtraPayload.getDefaultInstance()
                    ? ExtraPayload.newBuilder(extraPayload).mergeFrom(value).buildPartial() : value;
            bitField2 |= 0x800;
            return this;
        }
    }

    /**
     * Wire numbers 1 to 4; NVF_STANDARD, number 1, is the default used by initFields.
     */
    public enum ViewStyle implements Internal.EnumLite {
        NVF_STANDARD(0, 1),
        NVF_SIMPLE(1, 2),
        NVF_TECHNICAL(2, 3),
        NVF_OVERVIEW(3, 4);

        /**
         * Only the second constructor argument is kept; the first argument is dropped.
         */
        private final int number;

        ViewStyle(int index, int number) {
            this.number = number;
        }

        /**
         * Maps a wire number to a constant or null; example: 0 and 5 both return null, which makes
         * parse case 560 keep the value as unknown bytes.
         */
        public static ViewStyle forNumber(int value) {
            if (value == 1) {
                return NVF_STANDARD;
            }
            if (value == 2) {
                return NVF_SIMPLE;
            }
            if (value == 3) {
                return NVF_TECHNICAL;
            }
            if (value != 4) {
                return null;
            }
            return NVF_OVERVIEW;
        }

        /**
         * Returns the wire number, not the ordinal; NVF_SIMPLE has ordinal 1 but number 2.
         */
        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Two modes with wire numbers 1 and 2; FDM_NORMAL is the default.
     */
    public enum DropMode implements Internal.EnumLite {
        FDM_NORMAL(0, 1),
        FDM_SLOWER(1, 2);

        private final int number;

        DropMode(int index, int number) {
            this.number = number;
        }

        /**
         * Returns null for every number except 1 and 2.
         */
        public static DropMode forNumber(int value) {
            if (value == 1) {
                return FDM_NORMAL;
            }
            if (value != 2) {
                return null;
            }
            return FDM_SLOWER;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Nine filters numbered 1 to 9; FILTER_ALL is the default.
     */
    public enum FilterType implements Internal.EnumLite {
        FILTER_ALL(0, 1),
        FILTER_ONLINE(1, 2),
        FILTER_OFFLINE(2, 3),
        FILTER_UNRECOGNIZED(3, 4),
        FILTER_ALERTED(4, 5),
        FILTER_STARRED(5, 6),
        FILTER_FLAGGED(6, 7),
        FILTER_BLOCKED(7, 8),
        FILTER_WATCHED(8, 9);

        private final int number;

        FilterType(int index, int number) {
            this.number = number;
        }

        /**
         * A switch over 1..9; any other number, including 0 and negatives, returns null.
         */
        public static FilterType forNumber(int value) {
            switch (value) {
                case 1:
                    return FILTER_ALL;
                case 2:
                    return FILTER_ONLINE;
                case 3:
                    return FILTER_OFFLINE;
                case 4:
                    return FILTER_UNRECOGNIZED;
                case 5:
                    return FILTER_ALERTED;
                case 6:
                    return FILTER_STARRED;
                case 7:
                    return FILTER_FLAGGED;
                case 8:
                    return FILTER_BLOCKED;
                case 9:
                    return FILTER_WATCHED;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Six constants numbered 1 to 6; BGTYPE_STATE is the default.
     */
    public enum BackgroundType implements Internal.EnumLite {
        BGTYPE_STATE(0, 1),
        BGTYPE_LAST_CHANGE(1, 2),
        BGTYPE_LOCATION(2, 3),
        BGTYPE_DEVICE_CATEGORY(3, 4),
        BGTYPE_USER_CATEGORY(4, 5),
        BGTYPE_USER(5, 6);

        private final int number;

        BackgroundType(int index, int number) {
            this.number = number;
        }

        /**
         * Returns null for numbers outside 1..6, which parse case 408 then keeps as unknown bytes.
         */
        public static BackgroundType forNumber(int value) {
            if (value == 1) {
                return BGTYPE_STATE;
            }
            if (value == 2) {
                return BGTYPE_LAST_CHANGE;
            }
            if (value == 3) {
                return BGTYPE_LOCATION;
            }
            if (value == 4) {
                return BGTYPE_DEVICE_CATEGORY;
            }
            if (value == 5) {
                return BGTYPE_USER_CATEGORY;
            }
            if (value != 6) {
                return null;
            }
            return BGTYPE_USER;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Three constants numbered 1 to 3; I6S_NONE is the default.
     */
    public enum IpScope implements Internal.EnumLite {
        I6S_NONE(0, 1),
        I6S_LOCAL(1, 2),
        I6S_INTERNET(2, 3);

        private final int number;

        IpScope(int index, int number) {
            this.number = number;
        }

        /**
         * Returns null for numbers outside 1..3.
         */
        public static IpScope forNumber(int value) {
            if (value == 1) {
                return I6S_NONE;
            }
            if (value == 2) {
                return I6S_LOCAL;
            }
            if (value != 3) {
                return null;
            }
            return I6S_INTERNET;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Seven sort orders numbered 1 to 7; SOTYPE_IPADDRESS is the default.
     */
    public enum SortType implements Internal.EnumLite {
        SOTYPE_IPADDRESS(0, 1),
        SOTYPE_HWADDRESS(1, 2),
        SOTYPE_NAME(2, 3),
        SOTYPE_STATE(3, 4),
        SOTYPE_VENDOR(4, 5),
        SOTYPE_LASTCHANGE(5, 6),
        SOTYPE_PRIORITY(6, 7);

        private final int number;

        SortType(int index, int number) {
            this.number = number;
        }

        /**
         * A switch over 1..7; other numbers return null.
         */
        public static SortType forNumber(int value) {
            switch (value) {
                case 1:
                    return SOTYPE_IPADDRESS;
                case 2:
                    return SOTYPE_HWADDRESS;
                case 3:
                    return SOTYPE_NAME;
                case 4:
                    return SOTYPE_STATE;
                case 5:
                    return SOTYPE_VENDOR;
                case 6:
                    return SOTYPE_LASTCHANGE;
                case 7:
                    return SOTYPE_PRIORITY;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Two key kinds numbered 1 and 2; NKEY_HWADDRESS is the default.
     */
    public enum KeyType implements Internal.EnumLite {
        NKEY_HWADDRESS(0, 1),
        NKEY_IPADDRESS(1, 2);

        private final int number;

        KeyType(int index, int number) {
            this.number = number;
        }

        /**
         * Returns null for every number except 1 and 2.
         */
        public static KeyType forNumber(int value) {
            if (value == 1) {
                return NKEY_HWADDRESS;
            }
            if (value != 2) {
                return null;
            }
            return NKEY_IPADDRESS;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Four network kinds numbered 1 to 4; NTYPE_WIFI is the default.
     */
    public enum NetworkType implements Internal.EnumLite {
        NTYPE_WIFI(0, 1),
        NTYPE_ETHERNET(1, 2),
        NTYPE_IP(2, 3),
        NTYPE_ETHWIFI(3, 4);

        private final int number;

        NetworkType(int index, int number) {
            this.number = number;
        }

        /**
         * Returns null for numbers outside 1..4, which parse case 112 keeps as unknown bytes.
         */
        public static NetworkType forNumber(int value) {
            if (value == 1) {
                return NTYPE_WIFI;
            }
            if (value == 2) {
                return NTYPE_ETHERNET;
            }
            if (value == 3) {
                return NTYPE_IP;
            }
            if (value != 4) {
                return null;
            }
            return NTYPE_ETHWIFI;
        }

        /**
         * The number written by writeTo and counted by getSerializedSize for field 14.
         */
        @Override
        public final int getNumber() {
            return this.number;
        }
    }
}
