/*
 * Reads and writes the four CloudProfile fields in protobuf wire format, keeping them in
 * package-private fields that RecordConverter copies to and from a CloudProfile.
 */
package app.netinfo;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The wire form of a CloudProfile: id (1), name (2), token (3), refresh time (4). */
public class ProfileParser {

    String id;
    String name;
    String token;
    long refreshTime;

    public static ProfileParser parse(InputStream in) throws IOException {
        ProfileParser p = new ProfileParser();
        CodedInputStream cin = CodedInputStream.newInstance(in);
        for (int tag; (tag = cin.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: p.id = cin.readString(); break;
                case 2: p.name = cin.readString(); break;
                case 3: p.token = cin.readString(); break;
                case 4: p.refreshTime = cin.readInt64(); break;
                // Fields other than 1 to 4 are skipped rather than failing the parse.
                default: cin.skipField(tag);
            }
        }
        return p;
    }

    public void writeTo(CodedOutputStream out) throws IOException {
        // Null strings are left out of the output, while refreshTime is always written, even as 0.
        if (id != null) out.writeString(1, id);
        if (name != null) out.writeString(2, name);
        if (token != null) out.writeString(3, token);
        out.writeInt64(4, refreshTime);
    }

    public int getSerializedSize() {
        // Measures by encoding the whole profile, so each call costs a full serialization.
        return toByteArray().length;
    }

    byte[] toByteArray() {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(b);
            writeTo(out);
            out.flush();
            return b.toByteArray();
        } catch (IOException e) {
            // writeTo only targets an in-memory buffer here, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
