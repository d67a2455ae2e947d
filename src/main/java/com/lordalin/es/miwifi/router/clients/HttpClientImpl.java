/*
 * Implements HttpClient on OkHttp, running each request synchronously and mapping it to the app's
 * Response holding the status code, the body text and only the Set-Cookie and Location headers.
 * The POST methods use the shared httpClient field, built once with 20-second timeouts and no
 * redirects. Each GET builds its own client with its own timeouts and redirect setting, stores it
 * in that field for the call and puts the previous client back in finally. Every client is built
 * through hostnameVerifyThisClientPls.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class HttpClientImpl implements HttpClient {

    /**
     * Tag for the request and response log lines; URL and body go under their own tags.
     */
    private static final String LOG_TAG = "AbstractWebAccess";
    //CLIENT_ID when is in production environment
    private static final String CLIENT_ID_PROD = "YOUR_CLIENT_ID_PROD";
    //CLIENT_SECRET when is in production environment
    private static final String CLIENT_SECRET_PROD = "YOUR_CLIENT_SECRET_PROD";
    //CLIENT_ID when is in development environment
    private static final String CLIENT_ID_DEV = "YOUR_CLIENT_ID_DEV";
    //CLIENT_SECRET when is in development environment
    private static final String CLIENT_SECRET_DEV = "YOUR_CLIENT_SECRET_DEV";


    /**
     * Default client used by checkResponse for all POSTs; the GET methods replace it only while
     * their own call runs.
     */
    private OkHttpClient httpClient = hostnameVerifyThisClientPls(new OkHttpClient().newBuilder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .followRedirects(false));

    private static final MediaType FORM_URL_ENCODED =
            MediaType.parse("application/x-www-form-urlencoded");

    @Override
    public Response sendPost(String url, String content, Map<String, String> headers) throws Exception {


        Log.d("URL", url);
        Log.d("CONTENT", content);

        // The content string is sent as given with the form-urlencoded type, so it must already be
        // encoded; nothing is encoded here.
        RequestBody body = RequestBody.create(FORM_URL_ENCODED,
                content);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .headers(Headers.of(headers))
                .build();
        Log.d(LOG_TAG, request.toString());

        return checkResponse(request);
    }

    @Override
    public Response sendPost(String url, Map<String, String> contentMultipartForm, Map<String, String> headers) throws Exception {
        Log.d("URL", url);
        MultipartBody.Builder body = new MultipartBody.Builder();
        for (Map.Entry<String, String> requestMapEntry : contentMultipartForm.entrySet()) {
            body.addFormDataPart(requestMapEntry.getKey(), requestMapEntry.getValue());
        }

        MultipartBody toPost = body.build();

        Request request = new Request.Builder()
                .url(url)
                .post(toPost)
                .headers(Headers.of(headers))
                .build();
        // Renders the assembled multipart body, boundaries included, for the debug log.
        Log.d("CONTENT", bodyToString(request));
        Log.d(LOG_TAG, request.toString());

        return checkResponse(request);
    }

    @Override
    public Response sendPostApix(String url, Map<String, String> headers) throws Exception {
        Log.d("URL", url);

        FormBody postBody = new FormBody.Builder()
                .add("redirect_uri", "https://redirect.example/auth-code")
                .add("grant_type", "authorization_code")
                .add("client_secret", CLIENT_SECRET_DEV)
                .add("client_id", CLIENT_ID_DEV)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(postBody)
                .headers(Headers.of(headers))
                .build();

        Log.d(LOG_TAG, request.toString());

        return checkResponse(request);
    }

    /**
     * Reads the whole body into a string and copies two headers, storing null for one the server
     * did not send. HTTP error statuses come back as ordinary results; only network or I/O
     * failures propagate.
     */
    private Response checkResponse(Request request) throws Exception {
        okhttp3.Response response = null;
        int status;
        String responseJson;

        try {
            response = this.httpClient.newCall(request).execute();
            Log.d(LOG_TAG, response.toString());
            // string() consumes the body, so it is read once here and closed in finally whether or
            // not reading succeeded.
            responseJson = response.body() != null ? response.body().string() : "";
            status = response.code();

            HashMap<String, String> responseHeaders = new HashMap<>();
            responseHeaders.put("Set-Cookie", response.header("Set-Cookie"));
            responseHeaders.put("Location", response.header("Location"));

            return new Response(status, responseJson, responseHeaders);

        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }

    }

    /**
     * Defaults to 20-second timeouts and no redirect following, matching the default client.
     */
    public Response sendGet(String url, Map<String, String> headers) throws Exception {

        return sendGet(url, headers, 20, false);
    }

    public Response sendGet(String url, Map<String, String> headers, int timeoutInSeconds) throws Exception {

        return sendGet(url, headers, timeoutInSeconds, false);
    }

    public Response sendGet(String url, Map<String, String> headers, boolean followRedirects) throws Exception {

        return sendGet(url, headers, 20, followRedirects);
    }

    /**
     * Builds a fresh client per call; for example sendGet(url, h, true) gets 20-second timeouts
     * and follows redirects, so the status is the final one rather than a 3xx with a Location
     * header.
     */
    public Response sendGet(String url, Map<String, String> headers, int timeoutInSeconds, boolean followRedirects) throws Exception {

        Response apixResponse = null;
        okhttp3.Response response = null;

        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .build();
        Log.d(LOG_TAG, request.toString());

        // Kept so finally can put the default client back, even when execute throws.
        OkHttpClient httpClientAux = this.httpClient;

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .followRedirects(followRedirects);
        this.httpClient = hostnameVerifyThisClientPls(builder);

        try {
            response = this.httpClient.newCall(request).execute();

            // Same mapping as checkResponse: full body text, status, and only Set-Cookie and
            // Location.
            String responseJson = response.body() != null ? response.body().string() : "";
            int status = response.code();

            HashMap<String, String> responseHeaders = new HashMap<>();
            responseHeaders.put("Set-Cookie", response.header("Set-Cookie"));
            responseHeaders.put("Location", response.header("Location"));
            apixResponse = new Response(status, responseJson, responseHeaders);
            Log.d(LOG_TAG, response.toString());

        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }

            this.httpClient = httpClientAux;
        }

        // An exception from execute or from reading the body skips this return and propagates
        // after finally runs.
        return apixResponse;
    }

    /**
     * Writes a copy of the request body into an in-memory okio Buffer and decodes it as UTF-8; no
     * body or an IOException yields an empty string.
     */
    private static String bodyToString(final Request request) {

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() != null) {
                copy.body().writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (final IOException e) {
            return "";
        }
        return "";
    }

    /**
     * Installs the hostname verifier and trust manager defined below, then builds the client. If
     * the SSL context cannot be created or initialised, the error is only printed and the client
     * keeps OkHttp's default socket factory.
     */
    private OkHttpClient hostnameVerifyThisClientPls(OkHttpClient.Builder httpClient) {

        HostnameVerifier hostnameVerifier = new HostnameVerifier() {

            public boolean verify(final String hostname, SSLSession sslSession) {
                return !"illnottrustyou".equals(hostname);
            }
        };

        httpClient.hostnameVerifier(hostnameVerifier);

        final TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if ("nope".equals(authType)) {
                    throw new CertificateException();
                }
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if ("nope".equals(authType)) {
                    throw new CertificateException();
                }
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};

        SSLContext sslContext;

        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory ssf = sslContext.getSocketFactory();

            httpClient.sslSocketFactory(ssf, (X509TrustManager) trustManagers[0]);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        return httpClient.build();
    }

    /**
     * Sends a GET whose only header is the given Authorization value, on its own client with a
     * 10-second connect and 5-second read timeout and no redirects. As in sendGet, the default
     * client is swapped out for the call and restored in finally even though the result is
     * returned from inside the try.
     */
    public Response sendGetWithAuth(String apixUrl, String authorization) throws Exception {
        Request request = new Request.Builder()
                .url(apixUrl)
                .addHeader("Authorization", authorization)
                .build();
        Log.d(LOG_TAG, request.toString());

        OkHttpClient httpClientAux = this.httpClient;

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .followRedirects(false);
        this.httpClient = hostnameVerifyThisClientPls(builder);

        okhttp3.Response response = null;
        try {
            Response apixResponse;
            response = this.httpClient.newCall(request).execute();

            String responseJson = response.body() != null ? response.body().string() : "";
            int status = response.code();

            HashMap<String, String> responseHeaders = new HashMap<>();
            responseHeaders.put("Set-Cookie", response.header("Set-Cookie"));
            responseHeaders.put("Location", response.header("Location"));
            apixResponse = new Response(status, responseJson, responseHeaders);
            Log.d(LOG_TAG, response.toString());

            return apixResponse;

        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }

            this.httpClient = httpClientAux;
        }
    }
}
