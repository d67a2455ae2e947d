package app.netinfo;

import com.google.protobuf.CodedInputStream;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads whole streams, and length-prefixed messages without reading past them. */
public class ByteReader {

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The next varint-length-prefixed message's bytes, or null at the end of the stream. */
    static byte[] readDelimited(InputStream in) throws IOException {
        int first = in.read();
        if (first == -1) return null;
        byte[] b = new byte[CodedInputStream.readRawVarint32(first, in)];
        new DataInputStream(in).readFully(b);
        return b;
    }
}
