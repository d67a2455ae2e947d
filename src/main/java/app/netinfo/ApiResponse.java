package app.netinfo;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;

/**
 * The envelope that heads every cloud answer, length-prefixed: status (field 1), detail (field 2)
 * and the codec of the body that follows it (field 3).
 */
public class ApiResponse {

    public enum ResponseStatus { OK, AUTHFAIL, ACCOUNTEXPIRED, NETLIMITHIT, NOTFOUND }

    public enum ResponseCodec { NONE, CODEC_LZ4 }

    private ResponseStatus status = ResponseStatus.OK;
    private String detail;
    private ResponseCodec codec = ResponseCodec.NONE;

    /** Reads the envelope and leaves the stream at the body. */
    public static ApiResponse read(InputStream in) throws IOException {
        byte[] b = ByteReader.readDelimited(in);
        if (b == null) throw new IOException("Empty response");
        ApiResponse r = new ApiResponse();
        CodedInputStream cin = CodedInputStream.newInstance(b);
        for (int tag; (tag = cin.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: r.status = ResponseStatus.values()[cin.readEnum()]; break;
                case 2: r.detail = cin.readString(); break;
                case 3: r.codec = ResponseCodec.values()[cin.readEnum()]; break;
                default: cin.skipField(tag);
            }
        }
        return r;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public ResponseCodec getCodec() {
        return codec;
    }
}
