package app.netinfo;

/** Tells whether the device has a network connection now. */
public interface ConnectivityChecker {
    boolean isConnected();
}
