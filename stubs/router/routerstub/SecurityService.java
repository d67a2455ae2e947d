/*
 * Stand-in for the home security service that the router's LAN offers in the Argentina and Chile
 * flavours (shgw.router, HTTP 8080). The app reads its script /ids.js: while the service protects
 * this line, the script names the router it protects (router_id); otherwise it names none.
 * Start it on loopback and point the setting miwifi.security.url at http://<address>:<port>/ids.js.
 */
package routerstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SecurityService implements AutoCloseable {

    /** Whether the service protects this line. */
    public volatile boolean active;
    private final DeviceState router;
    private final HttpServer server;

    public SecurityService(DeviceState router, String address, int port) throws IOException {
        this.router = router;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(address), port), 10);
        server.createContext("/", this::answer);
        server.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 404;
        String body = "";
        if (exchange.getRequestURI().getPath().equals("/ids.js")) {
            status = 200;
            // The router is known to the service by the MAC of its 2.4 GHz network.
            body = active ? "var ids = {\"router_id\": \"" + router.wifi.get("wifi").bssid + "\"};\n" : "var ids = {};\n";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/javascript");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
