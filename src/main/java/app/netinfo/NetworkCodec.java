/*
 * Serializes a NetworkModel to protobuf wire format with CodedOutputStream and parses it back,
 * either fully or only the leading header. encode writes the header fields first, and decodeHeader
 * relies on that order to stop early; both read paths share readHeaderField. Each node travels as
 * an embedded length-delimited message that readNode parses from its own stream.
 */
package app.netinfo;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.renledex.android.fing.engine.Node;
import com.renledex.android.fing.engine.model.net.HardwareAddress;
import com.renledex.android.fing.engine.model.net.NetworkHeader;
import com.renledex.android.fing.engine.model.net.NetworkModel;
import com.renledex.android.fing.engine.net.Ip4Address;
import com.renledex.android.fing.engine.net.NetAddress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A network's file form, the same on disk and on the wire. The header comes first: name (1), kind
 * (2), hardware addresses (3, repeated); then address (4), prefix length (5), gateway (6), last
 * change (7) and one message per node (8) with hardware address (1), IP addresses (2, repeated),
 * presence (3), created (4), last seen (5), this device (6) and custom name (7).
 */
public class NetworkCodec {

    public void encode(NetworkModel n, OutputStream out) throws IOException {
        CodedOutputStream c = CodedOutputStream.newInstance(out);
        if (n.name != null) c.writeString(1, n.name);
        // Kind and, in nodes, presence are stored as enum ordinals, so reordering those enum
        // constants changes how existing data decodes.
        c.writeEnum(2, n.kind.ordinal());
        if (n.hardwareAddresses != null) {
            // Addresses go out as toString text and come back through the string constructor, so
            // those two forms must round-trip.
            for (HardwareAddress a : n.hardwareAddresses) c.writeString(3, a.toString());
        }
        if (n.address != null) c.writeString(4, n.address);
        // Prefix length and last change are written even when 0, unlike the null-checked string
        // fields.
        c.writeInt32(5, n.prefixLength);
        if (n.gatewayIp != null) c.writeString(6, n.gatewayIp);
        c.writeInt64(7, n.lastChange);
        for (Node node : n.nodes) {
            // Field 8 is length-delimited, so each node is encoded into its own buffer first to
            // know its size.
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            CodedOutputStream nc = CodedOutputStream.newInstance(b);
            nc.writeString(1, node.getHardwareAddress().toString());
            for (NetAddress ip : node.getAddresses()) nc.writeString(2, ip.toString());
            nc.writeEnum(3, node.getPresence().ordinal());
            nc.writeInt64(4, node.getCreatedTime());
            nc.writeInt64(5, node.getLastSeen());
            nc.writeBool(6, node.isLocal());
            if (node.getCustomName() != null) nc.writeString(7, node.getCustomName());
            // Without this flush nc's buffered bytes would not yet be in b when toByteArray copies
            // it.
            nc.flush();
            c.writeBytes(8, ByteString.copyFrom(b.toByteArray()));
        }
        c.flush();
    }

    public void write(NetworkModel n, OutputStream out) throws IOException {
        encode(n, out);
    }

    public NetworkModel decode(InputStream in) throws IOException {
        NetworkModel n = new NetworkModel();
        CodedInputStream cin = CodedInputStream.newInstance(in);
        for (int tag; (tag = cin.readTag()) != 0; ) {
            int field = WireFormat.getTagFieldNumber(tag);
            if (field <= 3) readHeaderField(cin, field, n);
            else if (field == 4) n.address = cin.readString();
            else if (field == 5) n.prefixLength = cin.readInt32();
            else if (field == 6) n.gatewayIp = cin.readString();
            else if (field == 7) n.lastChange = cin.readInt64();
            else if (field == 8) n.nodes.add(readNode(CodedInputStream.newInstance(cin.readBytes().toByteArray())));
            else cin.skipField(tag);
        }
        return n;
    }

    public NetworkModel read(InputStream in) throws IOException {
        return decode(in);
    }

    /** Reads only the header, into header when given. */
    public NetworkHeader decodeHeader(InputStream in, NetworkHeader header) throws IOException {
        // A given header is filled in place: fields 1 and 2 are overwritten, while addresses are
        // appended to any list it already holds.
        NetworkHeader h = header != null ? header : new NetworkHeader();
        CodedInputStream cin = CodedInputStream.newInstance(in);
        // Stops at end of input or at the first field above 3; for fields 1,2,3,3,4 it reads four
        // fields and consumes the tag of field 4.
        for (int tag; (tag = cin.readTag()) != 0 && WireFormat.getTagFieldNumber(tag) <= 3; ) {
            readHeaderField(cin, WireFormat.getTagFieldNumber(tag), h);
        }
        return h;
    }

    private static void readHeaderField(CodedInputStream cin, int field, NetworkHeader h) throws IOException {
        if (field == 1) {
            h.name = cin.readString();
        } else if (field == 2) {
            h.kind = NetworkHeader.Kind.values()[cin.readEnum()];
        } else {
            if (h.hardwareAddresses == null) h.hardwareAddresses = new ArrayList<>();
            h.hardwareAddresses.add(new HardwareAddress(cin.readString()));
        }
    }

    private static Node readNode(CodedInputStream cin) throws IOException {
        Node node = null;
        String mac = "";
        for (int tag; (tag = cin.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: mac = cin.readString(); break;
                case 2:
                    Ip4Address ip = Ip4Address.parse(cin.readString());
                    // The node is created at its first IP address using the hardware address read
                    // so far, so field 1 must come before field 2, as encode writes them.
                    if (node == null) node = new Node(com.renledex.android.fing.engine.net.HardwareAddress.parse(mac), ip);
                    else node.addAddress(ip);
                    break;
                case 3: node.setPresence(Node.Presence.values()[cin.readEnum()]); break;
                case 4: node.setCreatedTime(cin.readInt64()); break;
                case 5: node.setLastSeen(cin.readInt64()); break;
                case 6: node.setLocal(cin.readBool()); break;
                case 7: node.setCustomName(cin.readString()); break;
                default: cin.skipField(tag);
            }
        }
        // A node message without any field 2 returns null.
        return node;
    }
}
