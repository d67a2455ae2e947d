/*
 * Records the result of one router operation: its kind, the request text, the response text and,
 * on failure, the exception raised. All fields are final, so a Request does not change after
 * construction. The three-argument constructor records a success, and isSuccess is true exactly
 * when no exception is held.
 */
package com.lordalin.es.miwifi.router.models;

public class Request {

    /**
     * Shared label text for requests described as ping-based; it is static and not final.
     */
    public static String PING_REQUEST = "Request through pings";
    private final RequestType type;
    private final String request;
    private final String response;
    private final Exception exception;

    public Request(RequestType type, String request, String response) {
        this.type = type;
        this.request = request;
        this.response = response;
        this.exception = null;
    }

    /**
     * Passing a null exception here gives the same success result as the three-argument
     * constructor.
     */
    public Request(RequestType type, String request, String response, Exception exception) {
        this.type = type;
        this.request = request;
        this.response = response;
        this.exception = exception;
    }

    public boolean isSuccess() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public String getRequest() {
        return request;
    }

    public String getResponse() {
        return response;
    }

    public RequestType getType() {
        return type;
    }

    /**
     * Names each kind of router operation that a Request can record.
     */
    public enum RequestType {
        LOGIN,
        LOGUT,
        RESTART_ROUTER,
        FIRMWARE_VERSION,
        GET_MODEL,
        SET_NORMAL_WIFI_SSID,
        SET_NORMAL_WIFI_PASSWORD,
        GET_NETWORK_DEVICES_FROM_MAP,
        GET_AUTHENTICATED_WIRELESS_STATIONS,
        GET_BOTH_BASE_WIFI_CONFIGURATION,
        IS_INTERNET_ON,
        IS_FIBER_ON,
        IS_CABLE_ON,
        IS_TV_ON,
        IS_TV_PROVISIONED,
        IS_TELEPHONE_ON,
        IS_TELEPHONE_PROVISIONED,
        GET_NORMAL_WIFI_CHANNEL,
        CHANGE_WIFI_CHANNEL,
        BLOCK_DEVICE_BY_MAC,
        UNBLOCK_DEVICE_BY_MAC,
        GET_BLOCKED_MACS,
        SET_NORMAL_WIFI_GUEST_ENABLED,
        SET_NORMAL_WIFI_GUEST_SSID,
        SET_NORMAL_WIFI_GUEST_PASSWORD,
        SET_5G_WIFI_SSID,
        SET_5F_WIFI_PASSWORD,
        GET_WIFI_PLUS_CHANNEL,
        GET_AUTHENTICATED_WIRELESS_STATIONS_5G,
        SET_5G_WIFI_GUEST_ENABLED,
        SET_5G_WIFI_GUEST_SSID,
        SET_5G_WIFI_GUEST_PASSWORD,
        REGISTERED_PHONE_NUMBER,


    }
}
