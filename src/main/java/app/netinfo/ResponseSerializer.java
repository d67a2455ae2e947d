package app.netinfo;

import net.jpountz.lz4.LZ4FrameInputStream;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.RequestBody;

/** Bodies to and from the cloud: requests are LZ4-encoded, answers are decoded as their envelope says. */
public class ResponseSerializer {

    public static InputStream decode(ApiResponse response, InputStream in) throws IOException {
        return response.getCodec() == ApiResponse.ResponseCodec.CODEC_LZ4 ? new LZ4FrameInputStream(in) : in;
    }

    public static RequestBody encode(ProfileParser profile) throws IOException {
        return BodyCodec.encode(BodyCodec.DEFAULT, profile.toByteArray());
    }
}
