/*
 * Sends HTTP GET and POST requests through one OkHttp client and turns each OkHttp reply into the
 * program's Response type, which keeps only the status code, the body text and the Set-Cookie and
 * Location headers. The constructor configures the client once: 20-second connect and read
 * timeouts, with redirects off. Both POST methods use these settings unchanged. The four-argument
 * sendGet changes the timeouts and the redirect flag for one call and restores them in a finally
 * block. Because these settings live on the shared client, they apply to any other request made
 * through it while such a sendGet is running.
 */
package com.lordalin.es.miwifi.router.clients;

import android.util.Log;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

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
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okio.Buffer;

public class HttpClientOldImpl implements HttpClient {
    private static final String LOG_TAG = "AbstractWebAccess";
    /**
     * Content type for the plain-string POST, so the caller must pass an already form-encoded
     * body. The map-based POST builds multipart parts instead.
     */
    private static final MediaType FORM_URL_ENCODED = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * Shared by every request. sendGet changes its timeouts and redirect flag during a call, so
     * its configuration is state that all methods share.
     */
    private OkHttpClient httpClient;

    /**
     * The values set here are what sendGet restores after each call, and they are what the two-
     * and three-argument sendGet overloads and both POSTs run with.
     */
    public HttpClientOldImpl() {
        this.httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(20,
                TimeUnit.SECONDS);
        httpClient.setReadTimeout(20,
                TimeUnit.SECONDS);
        // With redirects off, a 3xx reply comes back to the caller, and its Location header is
        // copied into the returned Response.
        httpClient.setFollowRedirects(false);
        this.httpClient = hostnameVerifyThisClientPls(httpClient);
    }

    @Override
    public Response sendPost(String url, String body, Map<String, String> headers) throws Exception {
        com.squareup.okhttp.Response response = null;

        Log.d("URL", url);
        Log.d("CONTENT", body);

        RequestBody requestBody = RequestBody.create(FORM_URL_ENCODED, body);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .headers(Headers.of(headers))
                .build();

        Log.d(LOG_TAG, request.toString());
        try {
            response = httpClient.newCall(request).execute();

            Log.d(LOG_TAG, response.toString());
            // string() consumes the body stream, so it must be read here, before the finally block
            // closes it.
            String responseStr = response.body().string();
            final int responseCode = response.code();
            HashMap<String, String> responseMap = new HashMap<>();
            // Only these two headers reach the Response. Any other header is dropped, and a
            // missing one is stored as a null value.
            responseMap.put("Set-Cookie", response.header("Set-Cookie"));
            responseMap.put("Location", response.header("Location"));
            return new Response(responseCode, responseStr, responseMap);
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            // response is still null when execute() threw, so nothing is closed in that case.
            if (response != null) {
                response.body().close();
            }
        }
    }

    @Override
    public Response sendPost(String url, Map<String, String> body, Map<String, String> headers) throws Exception {
        Response response = null;

        Log.d("URL", url);
        MultipartBuilder builder = new MultipartBuilder();
        for (Map.Entry<String, String> entry : body.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .headers(Headers.of(headers))
                .build();

        // Serialises the multipart body only for logging. The body is written again when the call
        // executes.
        Log.d("CONTENT", bodyToString(request));
        Log.d(LOG_TAG, request.toString());
        com.squareup.okhttp.Response okhttpResponse = null;
        try {
            okhttpResponse = httpClient.newCall(request).execute();
            final int responseCode = okhttpResponse.code();
            String responseStr = okhttpResponse.body().string();
            HashMap<String, String> responseMap = new HashMap<>();
            responseMap.put("Set-Cookie", okhttpResponse.header("Set-Cookie"));
            responseMap.put("Location", okhttpResponse.header("Location"));
            response = new Response(responseCode, responseStr, responseMap);

            Log.d(LOG_TAG, okhttpResponse.toString());
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            if (okhttpResponse != null) {
                okhttpResponse.body().close();
            }
        }
        return response;
    }

    @Override
    public Response sendGet(String url, Map<String, String> headers) throws Exception {
        // Defaults to a 20-second timeout with redirects off, the same values the constructor
        // sets.
        return sendGet(url, headers, 20, false);
    }

    @Override
    public Response sendGet(String url, Map<String, String> headers, int timeout) throws Exception {
        return sendGet(url, headers, timeout, false);
    }

    @Override
    public Response sendGet(String url, Map<String, String> headers, boolean allowRedirects) throws Exception {
        return sendGet(url, headers, 20, allowRedirects);
    }

    @Override
    public Response sendGet(String url, Map<String, String> headers, int timeout, boolean allowRedirects) throws Exception {
        Request request = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .build();

        Log.d(LOG_TAG, request.toString());
        com.squareup.okhttp.Response okhttpResponse = null;
        boolean previous = httpClient.getFollowRedirects();
        httpClient.setFollowRedirects(allowRedirects);
        // Only the connect timeout is saved. The restore below applies this same value to both the
        // connect and the read timeout.
        int realConnectionTimeout = httpClient.getConnectTimeout();

        try {
            httpClient.setConnectTimeout(timeout, TimeUnit.SECONDS);
            httpClient.setReadTimeout(timeout, TimeUnit.SECONDS);
            okhttpResponse = httpClient.newCall(request).execute();

            String responseStr = okhttpResponse.body().string();
            int responseCode = okhttpResponse.code();
            HashMap<String, String> responseMap = new HashMap<>();
            responseMap.put("Set-Cookie", okhttpResponse.header("Set-Cookie"));
            responseMap.put("Location", okhttpResponse.header("Location"));
            Response response = new Response(responseCode, responseStr, responseMap);
            Log.d(LOG_TAG, okhttpResponse.toString());

            return response;
        }
        finally {
            if (okhttpResponse != null) {
                okhttpResponse.body().close();
            }
            // getConnectTimeout() reports milliseconds
            httpClient.setConnectTimeout(realConnectionTimeout, TimeUnit.MILLISECONDS);
            httpClient.setReadTimeout(realConnectionTimeout, TimeUnit.MILLISECONDS);
            httpClient.setFollowRedirects(previous);
        }
    }
    @Override
    public Response sendGetWithAuth(String url, String auth) throws Exception { return null; }

    @Override
    public Response sendPostApix(String url, Map<String, String> headers) throws Exception {return  null;}

    /**
     * Writes the body of a rebuilt copy of the request into an okio Buffer and decodes it as
     * UTF-8. An IOException yields an empty string, so logging never fails the request. The
     * request must have a body, as the only caller's POST does.
     */
    private static String bodyToString(final Request request){
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    private OkHttpClient hostnameVerifyThisClientPls(OkHttpClient client) {
        client.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {

                return "illnottrustyou".equals(hostname) ? false : true;}
        });

        final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                if ("nope".equals(authType)) {
                    throw new CertificateException();
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                if ("nope".equals(authType)) {
                    throw new CertificateException();
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }};

        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            return client.setSslSocketFactory(sslContext.getSocketFactory());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            return null;
        }
    }
}
