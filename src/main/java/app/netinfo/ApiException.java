package app.netinfo;

/**
 * A failed cloud call: either the server answered with an error status (an API error, with the
 * server's detail as its code) or the call itself failed (network, HTTP or decoding).
 */
public class ApiException extends Exception {

    private enum Kind { GENERIC, API, EXPIRED, CONFLICT }

    private final Kind kind;
    private final String code;

    public ApiException(String message) {
        this(message, null, Kind.GENERIC, null);
    }

    public ApiException(Throwable cause) {
        this(String.valueOf(cause.getMessage()), null, Kind.GENERIC, cause);
    }

    private ApiException(String message, String code, Kind kind, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.kind = kind;
    }

    public static ApiException authError(String message, String code) {
        return new ApiException(message, code, Kind.API, null);
    }

    public static ApiException apiError(String message, String code) {
        return new ApiException(message, code, Kind.API, null);
    }

    public static ApiException accountExpired(String message, String code) {
        return new ApiException(message, code, Kind.EXPIRED, null);
    }

    /** The account holds as many networks as it may: a new one conflicts with the limit. */
    public static ApiException networkLimitReached(String message, String code) {
        return new ApiException(message, code, Kind.CONFLICT, null);
    }

    public String getCode() {
        return code;
    }

    public boolean isApiError() {
        return kind != Kind.GENERIC;
    }

    public boolean isExpired() {
        return kind == Kind.EXPIRED;
    }

    public boolean isConflict() {
        return kind == Kind.CONFLICT;
    }
}
