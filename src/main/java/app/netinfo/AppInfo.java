package app.netinfo;

/** The version this cloud client reports to the server. */
public class AppInfo {

    private static final String VERSION = "1.0";

    public static String version() {
        return VERSION;
    }
}
