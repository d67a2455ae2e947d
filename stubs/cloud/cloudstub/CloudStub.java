/*
 * Stand-in for the scan kit's cloud, the service that app.netinfo.CloudApiClient calls. It keeps
 * each account's stored networks (putNetwork, getNetwork, getNetworks, removeNetwork) and it
 * verifies kit licences (kitVerifyLicense and the kit's other /1/kit... calls), refusing every
 * licence: it has issued none. An account is named by the token the client sends as "ct"; the
 * stand-in does not check it. Every answer is the client's envelope (length-prefixed message:
 * status 1, detail 2, body codec 3) followed by the body, LZ4-framed when the client asks for
 * aenc=CODEC_LZ4; uploaded files arrive LZ4-framed.
 *
 * Start on loopback:  java -cp <test class path> cloudstub.CloudStub [port]   (default 18480)
 * The app finds it through the setting miwifi.cloud.url (http://127.0.0.1:18480).
 */
package cloudstub;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.jpountz.lz4.LZ4FrameInputStream;
import net.jpountz.lz4.LZ4FrameOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okio.Okio;

public class CloudStub implements AutoCloseable {

    public static final int DEFAULT_PORT = 18480;
    // envelope statuses, numbered as the client's ApiResponse.ResponseStatus
    private static final int OK = 0, AUTHFAIL = 1, NOTFOUND = 4;
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private static class Network {
        String name;
        long version;
        byte[] data;
    }

    private static class Account {
        long revision;
        final Map<String, Network> networks = new LinkedHashMap<>();
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final HttpServer server;

    public CloudStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new CloudStub(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Cloud stand-in on 127.0.0.1:" + (args.length > 0 ? args[0] : DEFAULT_PORT));
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String fileName = null;
        byte[] file = null;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(ex.getRequestBody())), type.substring(type.indexOf("boundary=") + 9))) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    Matcher m = PART_NAME.matcher(part.headers().get("Content-Disposition"));
                    m.find();
                    if (m.group(2) != null) {
                        fileName = m.group(2);
                        file = Okio.buffer(Okio.source(new LZ4FrameInputStream(part.body().inputStream()))).readByteArray();
                    } else {
                        params.put(m.group(1), part.body().readUtf8());
                    }
                }
            }
        }
        String path = ex.getRequestURI().getPath();
        int status = OK;
        String detail = null;
        byte[] body = new byte[0];
        synchronized (this) {
            String id = params.get("s");
            Account account = params.get("ct") == null ? null : accounts.computeIfAbsent(params.get("ct"), k -> new Account());
            if (path.startsWith("/1/kit")) {
                status = AUTHFAIL;
                detail = "license not valid";
            } else if (account == null) {
                status = AUTHFAIL;
                detail = "no account token";
            } else if (path.equals("/1/putNetwork")) {
                Network n = account.networks.computeIfAbsent(id, k -> new Network());
                n.name = fileName.substring(0, fileName.length() - ".fingnet".length());
                n.version++;
                n.data = file;
                account.revision++;
                body = masterRecord(account);
            } else if (path.equals("/1/getNetwork")) {
                Network n = account.networks.get(id);
                if (n == null) {
                    status = NOTFOUND;
                    detail = "network not found";
                } else {
                    body = n.data;
                }
            } else if (path.equals("/1/getNetworks")) {
                body = masterRecord(account);
            } else if (path.equals("/1/removeNetwork")) {
                if (account.networks.remove(id) != null) account.revision++;
                body = masterRecord(account);
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        }
        boolean lz4 = "CODEC_LZ4".equals(params.get("aenc"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream envelope = CodedOutputStream.newInstance(out);
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        CodedOutputStream h = CodedOutputStream.newInstance(head);
        h.writeEnum(1, status);
        if (detail != null) h.writeString(2, detail);
        h.writeEnum(3, lz4 ? 1 : 0);
        h.flush();
        envelope.writeRawVarint32(head.size());
        envelope.writeRawBytes(head.toByteArray());
        envelope.flush();
        if (lz4) {
            try (LZ4FrameOutputStream z = new LZ4FrameOutputStream(out, LZ4FrameOutputStream.BLOCKSIZE.SIZE_64KB)) {
                z.write(body);
            }
        } else {
            out.write(body);
        }
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            out.writeTo(os);
        }
    }

    /** The account's record set as the client reads it: revision 1, one message per network (id 1, name 2, version 3). */
    private static byte[] masterRecord(Account account) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        CodedOutputStream c = CodedOutputStream.newInstance(b);
        c.writeInt64(1, account.revision);
        for (Map.Entry<String, Network> e : account.networks.entrySet()) {
            ByteArrayOutputStream rb = new ByteArrayOutputStream();
            CodedOutputStream r = CodedOutputStream.newInstance(rb);
            r.writeString(1, e.getKey());
            r.writeString(2, e.getValue().name);
            r.writeInt64(3, e.getValue().version);
            r.flush();
            c.writeBytes(2, ByteString.copyFrom(rb.toByteArray()));
        }
        c.flush();
        return b.toByteArray();
    }
}
