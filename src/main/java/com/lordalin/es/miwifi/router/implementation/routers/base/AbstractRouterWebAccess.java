package com.lordalin.es.miwifi.router.implementation.routers.base;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClient;
import com.lordalin.es.miwifi.router.clients.HttpClientImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.models.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for routers reached over HTTP. It builds the base URL once, shares one header map across
 * all requests, and keeps the text of the last request for saveRequest. The defaults below report
 * no fiber data and no CLI, and support wifi plus, MAC blocking and guest wifi.
 */
public abstract class AbstractRouterWebAccess implements RouterWebAccess {

    /**
     * Logging Tag
     */
    public final String LOG_TAG = getClass().getSimpleName();

    /**
     * Header in where cookies are set
     */
    public static final String COOKIES_HEADER = "Set-Cookie";

    /**
     * Header in where the redirection is set
     */
    public static final String LOCATION_HEADER = "Location";

    /**
     * The base router url
     */
    protected String routerUrl = null;

    /**
     * The router address, possibly with a port
     */
    protected String ipMaybePort = null;

    /**
     * The request header to be used
     */
    protected final Map<String, String> requestHeader = new HashMap<>();


    /**
     * The password of the router
     */
    protected String loginPassword;

    /**
     * The user callback for doing real stuff.
     */
    public RouterIntegration uxIntegration;

    /**
     * The http client
     */
    protected HttpClient httpClient;

    /**
     * The string request
     */
    protected String stringRequest = null;

    /**
     * The string response
     */
    protected String stringResponse = null;

    /**
     * An exception
     */
    protected Exception exception = null;


    /**
     * Constructor with the minimal needs
     *
     * @param ipMaybePort  The router address
     * @param loginPassword   The user's router password
     * @param uxIntegration The user's callback
     */
    public AbstractRouterWebAccess(String ipMaybePort, String loginPassword,
                                   RouterIntegration uxIntegration) {
        this(ipMaybePort, loginPassword, 80, false, uxIntegration);
    }

    /**
     * Constructor with a specific port and protocol
     *
     * @param ipMaybePort  The router address
     * @param loginPassword   The user's router password
     * @param port The port to be used
     * @param https Set to true to use https
     * @param uxIntegration The user's callback
     */
    public AbstractRouterWebAccess(String ipMaybePort, String loginPassword, Integer port,
                                   boolean https, RouterIntegration uxIntegration) {
        this(ipMaybePort, loginPassword, port, https, new HttpClientImpl(), uxIntegration);
    }


    /**
     * @param ipMaybePort  The router address
     * @param loginPassword   The user's router password
     * @param port The port to be used
     * @param https Set to true to use https
     * @param httpClient  HttpClient for this connection
     * @param uxIntegration The user's callback
     */
    public AbstractRouterWebAccess(String ipMaybePort, String loginPassword, Integer port,
                                   boolean https, HttpClient httpClient, RouterIntegration uxIntegration) {
        // LOG_TAG is an instance field initialised before this body runs, so it already holds the
        // runtime subclass name.
        Log.i(LOG_TAG, "instance created");

        this.routerUrl = (https ? "https://" : "http://") + ipMaybePort + ":" + port + "/";
        this.loginPassword = loginPassword;
        this.ipMaybePort = ipMaybePort;

        this.uxIntegration = uxIntegration;
        this.httpClient = httpClient;
    }

    protected Response sendPost(String postHost, String postForm) throws Exception {
        // Every send overwrites stringRequest, so saveRequest only ever sees the most recent
        // request.
        stringRequest = postHost + "\n" + postForm;
        return httpClient.sendPost(postHost, postForm, requestHeader);
    }

    /**
     * The parameter shadows the field, so this call goes through the given client but still sends
     * the shared requestHeader.
     */
    protected Response sendPost(String postHost, String postForm, HttpClient httpClient) throws Exception {
        stringRequest = postHost + "\n" + postForm;
        return httpClient.sendPost(postHost, postForm, requestHeader);
    }

    /**
     * Each parameter is recorded as "key/value" on its own line, in the map's iteration order. For
     * host "h" with {a=1} the record is "h\na/1\n"; an empty map records only the host line.
     */
    protected Response sendPost(String host, Map<String, String> entityParams) throws Exception {
        StringBuilder requestBuilder = new StringBuilder();
        requestBuilder.append(host);
        requestBuilder.append("\n");
        for (Map.Entry<String, String> entry : entityParams.entrySet()) {
            requestBuilder.append(entry.getKey());
            requestBuilder.append("/");
            requestBuilder.append(entry.getValue());
            requestBuilder.append("\n");
        }
        stringRequest = requestBuilder.toString();
        return httpClient.sendPost(host, entityParams, requestHeader);
    }

    /**
     * No timeout is passed here, so the client's own default applies, and no session is used.
     */
    public Response sendGet(String getHost) throws Exception {
        stringRequest = getHost;
        return httpClient.sendGet(getHost, requestHeader, false);
    }

    protected Response sendGet(String getHost, int timeout) throws Exception {
        stringRequest = getHost;
        return httpClient.sendGet(getHost, requestHeader, timeout, false);
    }

    protected Response sendGet(String getHost, boolean useSession) throws Exception {
        stringRequest = getHost;
        return httpClient.sendGet(getHost, requestHeader, useSession);
    }

    protected Response sendGet(String getHost, int timeout, boolean useSession) throws Exception {
        stringRequest = getHost;
        return httpClient.sendGet(getHost, requestHeader, timeout, useSession);
    }

    /**
     * The request is keyed by its type in the integration's requests. stringResponse and exception
     * are never set in this class, so subclasses must fill them before calling this.
     */
    protected void saveRequest(Request.RequestType requestType) {
        final Request request = new Request(requestType, stringRequest, stringResponse, exception);
        uxIntegration.getRequests().put(request.getType(), request);
    }

    /**
     * The second argument is printed under the "Response:" heading, between two star lines.
     */
    protected String concatenateRequest(String request, String response) {
        String result = "";
        result += "**************************************************************\n";
        result += "Request:\n" + request + "\n";
        result += "Response:\n" + response + "\n";
        result += "**************************************************************\n";
        return result;
    }


    /**
     * Default implementations, to be overridden where needed
     */

    @Override
    public String getReadableFiberPower() {
        return null;
    }

    @Override
    public String getReadableTransmittedFiberPower() {
        return null;
    }

    @Override
    public boolean isCliRouter() {
        return false;
    }

    @Override
    public void openSshSession() throws Exception {

    }

    @Override
    public void closeSshSession() throws Exception {

    }

    @Override
    public String getRouterUrl() {
        return routerUrl;
    }

    @Override
    public boolean hasWifiPlus() {
        return true;
    }

    @Override
    public boolean canBlockMac() {
        return true;
    }

    @Override
    public boolean canManageWifiGuest() {
        return true;
    }


    @Override
    public String registeredPhoneNumber() throws LoginExpiredException {
        // Placeholder used when a router gives no phone number.
        return "UNDEFINED";
    }


    // MANAGE GUEST WI-FI

    @Override
    public void setWifiGuestSecurityNotOpen(String guestWifiPassword) throws LoginExpiredException {

    }
}
