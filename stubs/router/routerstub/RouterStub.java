/*
 * Stand-in for the home fibre router of the default (Spain) flavour, a MitraStar HGU with web or
 * CLI firmware, and for a MitraStar Wi-Fi repeater, which the app reaches on the LAN. Each device
 * listens on its own loopback address with the ports the app uses: web interface (HTTP 80), CPE
 * information service (HTTP 16667, answered only by CLI firmware / CLI repeaters) and CLI (SSH 22).
 *
 * Start both on loopback (settings as key=value arguments, defaults shown):
 *   java -cp <test class path> routerstub.RouterStub address=127.0.0.1 repeaterAddress=127.0.0.90
 *        password=Clave1234 repeaterPassword=Clave5678 cli=false repeaterCli=false
 *        httpPort=80 cpePort=16667 sshPort=22 lockSeconds=60
 * repeaterAddress=none starts the router alone. The router's address must end in .1 and the
 * repeater's in .90 to .99: the app tells router from repeater CLI by the address, and scans that
 * range for repeaters.
 */
package routerstub;

import com.sun.net.httpserver.HttpServer;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RouterStub implements AutoCloseable {

    public final DeviceState state;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private HttpServer web;
    private HttpServer cpe;
    private SshServer ssh;

    public RouterStub(DeviceState state, String address, int httpPort, int cpePort, int sshPort) throws IOException {
        this.state = state;
        try {
            InetAddress host = InetAddress.getByName(address);
            web = http(host, httpPort, new WebPages(state, false));
            cpe = http(host, cpePort, new WebPages(state, true));
            ssh = SshServer.setUpDefaultServer();
            ssh.setHost(address);
            ssh.setPort(sshPort);
            ssh.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
            ssh.setPasswordAuthenticator((user, password, session) ->
                    state.user.equals(user) && state.checkPassword(password) == null);
            ssh.setKeyboardInteractiveAuthenticator(null);
            ssh.setShellFactory(channel -> new CliShell(state));
            ssh.start();
        } catch (IOException | RuntimeException e) {
            close();
            throw e;
        }
    }

    /** Router and repeater with the default state, on the default ports. */
    public static RouterStub[] startPair(String routerAddress, String routerPassword, boolean cli,
                                         String repeaterAddress, String repeaterPassword, boolean repeaterCli) throws IOException {
        String prefix = routerAddress.substring(0, routerAddress.lastIndexOf('.') + 1);
        DeviceState router = DeviceState.router(prefix, routerPassword);
        router.cli = cli;
        DeviceState repeater = DeviceState.repeater(prefix, repeaterPassword);
        repeater.cli = repeaterCli;
        RouterStub first = new RouterStub(router, routerAddress, 80, 16667, 22);
        try {
            return new RouterStub[]{first, new RouterStub(repeater, repeaterAddress, 80, 16667, 22)};
        } catch (IOException | RuntimeException e) {
            first.close();
            throw e;
        }
    }

    private HttpServer http(InetAddress host, int port, WebPages pages) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 50);
        server.createContext("/", pages);
        server.setExecutor(pool);
        server.start();
        return server;
    }

    @Override
    public void close() throws IOException {
        if (web != null) {
            web.stop(0);
        }
        if (cpe != null) {
            cpe.stop(0);
        }
        if (ssh != null) {
            ssh.stop(true);
        }
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Properties c = new Properties();
        for (String arg : args) {
            String[] kv = arg.split("=", 2);
            c.setProperty(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String address = c.getProperty("address", "127.0.0.1");
        String prefix = address.substring(0, address.lastIndexOf('.') + 1);
        int http = Integer.parseInt(c.getProperty("httpPort", "80"));
        int cpe = Integer.parseInt(c.getProperty("cpePort", "16667"));
        int sshPort = Integer.parseInt(c.getProperty("sshPort", "22"));

        DeviceState router = DeviceState.router(prefix, c.getProperty("password", "Clave1234"));
        router.cli = Boolean.parseBoolean(c.getProperty("cli", "false"));
        router.lockSeconds = Integer.parseInt(c.getProperty("lockSeconds", "60"));
        new RouterStub(router, address, http, cpe, sshPort);
        System.out.println("Router stand-in (" + (router.cli ? "CLI" : "web") + " firmware) on " + address
                + ", ports " + http + "/" + cpe + "/" + sshPort + ", user " + router.user + ", password " + router.password);

        String repeaterAddress = c.getProperty("repeaterAddress", prefix + "90");
        if (!repeaterAddress.equals("none")) {
            DeviceState repeater = DeviceState.repeater(prefix, c.getProperty("repeaterPassword", "Clave5678"));
            repeater.cli = Boolean.parseBoolean(c.getProperty("repeaterCli", "false"));
            repeater.lockSeconds = router.lockSeconds;
            new RouterStub(repeater, repeaterAddress, http, cpe, sshPort);
            System.out.println("Repeater stand-in (" + (repeater.cli ? "CLI" : "web") + ") on " + repeaterAddress
                    + ", password " + repeater.password);
        }
    }
}
