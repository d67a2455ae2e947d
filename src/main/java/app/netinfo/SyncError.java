/*
 * Immutable description of a sync failure, built only through the three factories, each fixing the
 * Type.
 */
package app.netinfo;

/** Why the last sync failed: a server-coded API error, a local I/O error or anything else. */
public class SyncError {

    /**
     * Chosen by the factory used; toString prints its name first.
     */
    public enum Type { GENERIC, API, IO }

    private final Type type;
    private final String message;
    private final String code;

    private SyncError(Type type, String message, String code) {
        this.type = type;
        this.message = message;
        this.code = code;
    }

    public static SyncError genericError(String message, String code) {
        return new SyncError(Type.GENERIC, message, code);
    }

    public static SyncError apiError(String message, String code) {
        return new SyncError(Type.API, message, code);
    }

    public static SyncError ioError(String message, String code) {
        return new SyncError(Type.IO, message, code);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The code part is left out when null: apiError("denied", null) prints API: denied, and
        // with code 403 it prints API: denied (403).
        return type + ": " + message + (code != null ? " (" + code + ")" : "");
    }
}
