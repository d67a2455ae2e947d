/*
 * Decodes a licence verification answer field by field until the stream ends, so the stream must
 * hold this message and nothing after it. Unknown fields are skipped, and absent ones keep Java
 * defaults: status 0, expiry 0, false and null.
 */
package app.netinfo;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;

/**
 * The wire form of a licence verification: status (1), usage token (2), expiry in epoch ms, 0 for
 * none (3), usage allowed (4), enrichment enabled (5), account key (6) and secret (7).
 */
public class ApiResultParser {

    int status;
    String usageToken;
    long expiry;
    boolean usageAllowed;
    boolean enrichmentEnabled;
    String accountKey;
    String accountSecret;

    public static ApiResultParser parse(InputStream in) throws IOException {
        ApiResultParser p = new ApiResultParser();
        CodedInputStream cin = CodedInputStream.newInstance(in);
        // A tag of 0 marks the end of input; a field that repeats overwrites the earlier value.
        for (int tag; (tag = cin.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: p.status = cin.readEnum(); break;
                case 2: p.usageToken = cin.readString(); break;
                case 3: p.expiry = cin.readInt64(); break;
                case 4: p.usageAllowed = cin.readBool(); break;
                case 5: p.enrichmentEnabled = cin.readBool(); break;
                case 6: p.accountKey = cin.readString(); break;
                case 7: p.accountSecret = cin.readString(); break;
                default: cin.skipField(tag);
            }
        }
        return p;
    }
}
