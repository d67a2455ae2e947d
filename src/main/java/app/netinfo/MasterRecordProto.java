/*
 * Converts a MasterRecord's fields to and from protobuf wire form by hand. parse reads one bare
 * message to the end of the stream, parseDelimitedFrom reads one varint-length-prefixed message
 * and returns null at the end, and writeDelimitedTo writes that prefixed form, so several sets
 * written in a row read back one call at a time. Unknown fields are skipped; absent ones become
 * null, 0, false or an empty address list.
 */
package app.netinfo;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.renledex.android.fing.engine.model.net.HardwareAddress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The wire and disk form of a MasterRecord: revision (1) and one message per record (2) with id
 * (1), name (2), version (3), hardware addresses (4, repeated), pending (5) and update time (6).
 */
public class MasterRecordProto {

    long revision;
    final List<NetworkDescriptor> records = new ArrayList<>();

    public static MasterRecordProto parse(InputStream in) throws IOException {
        return parse(CodedInputStream.newInstance(in));
    }

    public static MasterRecordProto parseDelimitedFrom(InputStream in) throws IOException {
        byte[] b = ByteReader.readDelimited(in);
        return b == null ? null : parse(CodedInputStream.newInstance(b));
    }

    private static MasterRecordProto parse(CodedInputStream cin) throws IOException {
        MasterRecordProto p = new MasterRecordProto();
        for (int tag; (tag = cin.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: p.revision = cin.readInt64(); break;
                // Each record is read whole as bytes and decoded on its own, so its tag loop ends
                // at the record's end instead of running on into the outer message.
                case 2: p.records.add(parseRecord(CodedInputStream.newInstance(cin.readBytes().toByteArray()))); break;
                default: cin.skipField(tag);
            }
        }
        return p;
    }

    private static NetworkDescriptor parseRecord(CodedInputStream cin) throws IOException {
        String id = null, name = null;
        long version = 0, updateTime = 0;
        boolean pending = false;
        List<HardwareAddress> addresses = new ArrayList<>();
        for (int tag; (tag = cin.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: id = cin.readString(); break;
                case 2: name = cin.readString(); break;
                case 3: version = cin.readInt64(); break;
                case 4: addresses.add(new HardwareAddress(cin.readString())); break;
                case 5: pending = cin.readBool(); break;
                case 6: updateTime = cin.readInt64(); break;
                default: cin.skipField(tag);
            }
        }
        // A record without field 1 gets a null id.
        NetworkDescriptor d = new NetworkDescriptor(version, id, pending, addresses, name);
        d.setUpdateTime(updateTime);
        return d;
    }

    public void writeDelimitedTo(OutputStream out) throws IOException {
        // The message is built in memory first because its prefix is its size: 300 bytes are
        // preceded by 0xAC 0x02, which is 44 with the high bit set, then 2 for 2 × 128.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(b);
        c.writeInt64(1, revision);
        for (NetworkDescriptor d : records) {
            ByteArrayOutputStream rb = new ByteArrayOutputStream();
            CodedOutputStream r = CodedOutputStream.newInstance(rb);
            r.writeString(1, d.getId());
            // A null name is left out and reads back as null; addresses go out as their text form,
            // which parseRecord passes back to the HardwareAddress constructor.
            if (d.getName() != null) r.writeString(2, d.getName());
            r.writeInt64(3, d.getVersion());
            if (d.getAddresses() != null) {
                for (HardwareAddress a : d.getAddresses()) r.writeString(4, a.toString());
            }
            r.writeBool(5, d.isPending());
            r.writeInt64(6, d.getUpdateTime());
            r.flush();
            c.writeBytes(2, ByteString.copyFrom(rb.toByteArray()));
        }
        c.flush();
        CodedOutputStream o = CodedOutputStream.newInstance(out);
        o.writeRawVarint32(b.size());
        o.writeRawBytes(b.toByteArray());
        // Flushes into out without closing it, so more sets can follow.
        o.flush();
    }
}
