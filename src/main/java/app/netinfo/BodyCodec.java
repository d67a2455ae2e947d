package app.netinfo;

import net.jpountz.lz4.LZ4FrameOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Encodings of uploaded bodies. DEFAULT is LZ4 frames, what the server reads with aenc=CODEC_LZ4. */
public enum BodyCodec {
    DEFAULT;

    public static RequestBody encode(BodyCodec codec, byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (LZ4FrameOutputStream lz4 = new LZ4FrameOutputStream(out, LZ4FrameOutputStream.BLOCKSIZE.SIZE_64KB)) {
            lz4.write(data);
        }
        return RequestBody.create(out.toByteArray(), MediaType.get("application/octet-stream"));
    }
}
