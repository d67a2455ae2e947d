/*
 * Talks to the library's server over HttpURLConnection. callServerAndProcessOptions posts JSON
 * through postData, which returns the parsed reply only for a 2xx status whose body has success
 * true. It then acts on that reply: a model_version triggers a local broadcast with the model
 * download URL, and an options object is copied into the library's shared preferences.
 * getModelFromServer downloads a model archive into a temp file. Both requests carry the same
 * authorization token and the headers built by addHeaders, and a 401 or 403 during a post surfaces
 * as IllegalArgumentException("Unauthorized").
 */
package com.lordalin.snlibcommons;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordalin.snlibcommons.log2.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public class HTTPComms {
    /**
     * Returns the reply JSON on success and null on any other outcome except 401 or 403, which
     * throw. A null data sends no body and keeps HttpURLConnection's default GET method.
     */
    private static JSONObject postData(Context context, String endpoint, String data, String apiKey, String apiSecret, Map<String, String> extraHeaders) throws IllegalArgumentException {
        HttpURLConnection client = null;

        // return values:
        String retVal = null;

        try {
            SNLog.d("HTTPComms", "callServer URL: " + endpoint);
            SNLog.d("HTTPComms", "POST data: " + data);
            URL server = new URL(endpoint);
            client = (HttpURLConnection)server.openConnection();

            // Both timeouts are in milliseconds, so an unresponsive server fails the call after 10
            // seconds of connecting or of waiting for data.
            client.setReadTimeout(10000);
            client.setConnectTimeout(10000);
            client.setDoInput(true);
            client.addRequestProperty("Accept", "application/json");

            // The token is the key and secret joined by a semicolon; without a key, the fixed text
            // no_license fills the key's slot.
            if (apiKey != null)
                client.addRequestProperty("Authorization", "Token " + apiKey + ";" + apiSecret);
            else {
                SNLog.e("HTTPComms", "Missing license key!!");
                client.addRequestProperty("Authorization", "Token no_license;" + apiSecret);
            }
            // Common headers are added and logged first. The extra headers come later, so they are
            // logged one by one instead of in the header dump, and addRequestProperty appends to a
            // same-named header rather than replacing it.
            addHeaders(context, client);
            if (extraHeaders!=null) {
                for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    SNLog.d("HTTPComms", "Adding extra header: " + key + ": " + value);
                    client.addRequestProperty(key, value);
                }
            }
            if (data != null) {
                OutputStream outStream;
                client.setRequestMethod("POST");
                client.setDoOutput(true);
                client.addRequestProperty("Content-Type", "application/json");

                // Compression is on unless the library preferences hold use_gzip false; the
                // Content-Encoding header tells the server to inflate the body.
                boolean gzip = Util.getLibSharedPreferences(context).getBoolean("use_gzip",true);
                if (gzip) {
                    SNLog.d("HTTPComms", "GZIP compression enabled");
                    client.addRequestProperty("Content-Encoding", "gzip");
                    outStream = new GZIPOutputStream(client.getOutputStream());
                } else {
                    outStream = client.getOutputStream();
                }

                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                        outStream, "UTF-8"));
                writer.write(data);
                writer.flush();
                // Closing the writer also closes the GZIP stream, which writes the gzip trailer,
                // so the body is complete before the response is read below.
                writer.close();
                outStream.close();
            }

            // getInputStream throws an IOException for status codes of 400 and above. Error
            // replies, including 401 and 403, therefore usually go to the IOException handler
            // rather than to the else branch below.
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream()));
            String line;
            String s = "";

            // readLine drops line breaks, so a multi-line body is joined into one string; JSON
            // parsing does not depend on them.
            while ((line = reader.readLine()) != null) {
                // Append server response in string
                s += line;
            }
            s = s.trim(); // isolate the JSON object

            retVal = s;

            reader.close();
            SNLog.d("HTTPComms", "Server response: '" + retVal + "'");

            int responseCode = client.getResponseCode();
            // Success needs both a 2xx status and a JSON body with success true. For example, a
            // 200 with body OK fails JSON parsing, is logged, and the method returns null.
            if(responseCode >= 200 && responseCode < 300) {
                JSONObject response = null;
                try {
                    response = new JSONObject(retVal);
                    // getBoolean throws JSONException when success is missing or not a boolean,
                    // which lands in the catch below. A reply of {"success": false} only logs a
                    // warning and returns null.
                    if (response.getBoolean("success")) {
                        // successful end of the call !
                        return response;
                    } else {
                        SNLog.w("HTTPComms", "Response is JSON but success = true not found. Server call failed");
                    }
                } catch (JSONException ex) {
                    SNLog.w("HTTPComms", "Failed to process the response as JSON. Server call failed");
                    Logger.getLogger(context).logException("EXCEPTION", ex);
                }
            }
            else {
                SNLog.w("HTTPComms", "Failed to upload the data");
                SNLog.d("HTTPComms", "Response: " + responseCode + " - " + retVal);
                if (responseCode == 401 || responseCode == 403) {
                    IllegalArgumentException excp = new IllegalArgumentException("Unauthorized");
                    Logger.getLogger(context).logException("EXCEPTION", excp);
                    throw excp;
                }
            }

        } catch (IOException ex) {
            // The status is re-read for logging. On 401 or 403 the IllegalArgumentException leaves
            // the method, because the inner catch only handles IOException, and finally still
            // disconnects.
            if (client!=null){
                try {
                    int responseCode = client.getResponseCode();
                    SNLog.d("HTTPComms", "Server error response: " + responseCode + " - " + client.getResponseMessage());
                    if (responseCode == 401 || responseCode == 403) {
                        Logger.getLogger(context).logException("EXCEPTION", ex);
                        throw new IllegalArgumentException("Unauthorized");
                    }
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            SNLog.e("HTTPComms", "IOException in postData()", ex);
            // The casts below expect a CertificateException wrapping a CertPathValidatorException.
            // Any other shape throws a ClassCastException, or a NullPointerException when the
            // inner cause is missing. That is swallowed by the catch, since this block only adds
            // diagnostics.
            try {
                if (ex instanceof SSLHandshakeException) {
                    SSLHandshakeException sslException = (SSLHandshakeException) ex;
                    Throwable cause = sslException.getCause();
                    if (cause instanceof CertificateException) {
                        CertPathValidatorException cpvException = (CertPathValidatorException) cause.getCause();
                        // getReason exists only from API 24, hence the version check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            SNLog.v("HTTPComms", "CertPathValidatorException reason: " + cpvException.getReason());
                        }
                        SNLog.v("HTTPComms", "CertPathValidatorException Certificates: " + cpvException.getCertPath().getCertificates());
                        Logger.getLogger(context).logException("EXCEPTION", ex);
                    }
                }
            } catch (Exception e) {
                // ignore and continue
            }
        } finally {
            if(client != null) {
                client.disconnect();
            }
        }

        // Reached for non-2xx replies that did not throw, replies without success true, and IO
        // errors other than 401 or 403.
        return null;
    }

    /**
     * Returns the postData reply unchanged when it is null, has no usable options, or its options
     * were saved. Returns null when the options carry a url_store that differs from the stored
     * one. Unauthorized replies propagate from postData as IllegalArgumentException.
     */
    public static JSONObject callServerAndProcessOptions(Context context, String endpoint, String data, String apiKey, String apiSecret, Map<String, String> extraHeaders) throws IllegalArgumentException {

        // Response from the server after POST is a JSON
        JSONObject response = postData(context, endpoint, data, apiKey, apiSecret, extraHeaders);
        boolean resendSegmentation=false;

        if (response!=null){
            // The model version and the options are handled in separate try blocks. A reply
            // lacking model_version (getString throws) still has its options processed, and vice
            // versa.
            try {
                // the JSON likely contains options:
                try {
                    // get the model version number
                    String modelVersion = response.getString("model_version");
                    SNLog.d("HTTPComms", "server model version: "+modelVersion);

                    // compute the endpoint for downloading the model
                    String base_url = Util.getModelDownloadUrl(context, modelVersion);
                    SNLog.d("HTTPComms", "model download endpoint: "+base_url);

                    // send a local broadcast message with the base_url, and model version strings
                    Intent intent = new Intent("snlib_model_update");
                    intent.putExtra("snlib_base_url", base_url);
                    intent.putExtra("snlib_model_version", modelVersion);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } catch (Exception e) {
                    // if any exception occurs, the version is not updated
                    SNLog.w("HTTPComms", "Exception in callServerAndProcessOptions processing the model version: "+e.getMessage());
                }

                // process options if they exist in the JSON
                try {
                    // get options object
                    JSONObject optionsObject = response.getJSONObject("options");
                    SNLog.d("HTTPComms", "Options received: " + optionsObject);
                    // Each key is written to the library preferences under the same name, typed by
                    // its JSON value. Nothing is saved until apply after the loop. An exception on
                    // any key, such as a non-string url_store hitting the cast below, discards
                    // every pending edit, and the method returns the response.
                    Iterator<String> keys = optionsObject.keys();
                    SharedPreferences srefs = Util.getLibSharedPreferences(context);
                    SharedPreferences.Editor editor = srefs.edit();
                    while(keys.hasNext()) {
                        String key = keys.next();
                        Object value = optionsObject.get(key);
                        // A changed url_store sets resend_segmentation_info for later and makes
                        // this method return null. The comparison ignores case: stored A and
                        // received a count as unchanged. With no stored value, the default empty
                        // string makes any non-empty new value count as changed.
                        if (key.equalsIgnoreCase("url_store")) {
                            String storeOld = srefs.getString("url_store", "");
                            if (!storeOld.equalsIgnoreCase((String)value)) {
                                editor.putBoolean("resend_segmentation_info", true);
                                resendSegmentation=true;
                            }
                        }
                        if(value instanceof String) {
                            SNLog.d("HTTPComms", "Setting String preference named '" + key + "' to value '" + value + "'");
                            editor.putString(key, (String) value);
                        } else if (value instanceof Boolean) {
                            SNLog.d("HTTPComms", "Setting Boolean preference named '" + key + "' to value '" + value + "'");
                            editor.putBoolean(key, (Boolean) value);
                        } else if (value instanceof Float) {
                            SNLog.d("HTTPComms", "Setting Float preference named '" + key + "' to value '" + value + "'");
                            editor.putFloat(key, (Float) value);
                        } else if (value instanceof Double) {
                            SNLog.d("HTTPComms", "Setting Double preference named '" + key + "' to value '" + value + "'");
                            // Shared preferences have no double type, so doubles are narrowed to
                            // float and may lose precision; for example, 0.1234567891 is stored as
                            // about 0.12345679.
                            editor.putFloat(key, ((Double) value).floatValue());
                        } else if (value instanceof Integer) {
                            SNLog.d("HTTPComms", "Setting Integer preference named '" + key + "' to value '" + value + "'");
                            editor.putInt(key, (Integer) value);
                        } else if (value instanceof Long) {
                            SNLog.d("HTTPComms", "Setting Long preference named '" + key + "' to value '" + value + "'");
                            editor.putLong(key, (Long) value);
                        } else {
                            // Nested objects, arrays and JSON nulls reach this branch and are
                            // skipped without stopping the loop.
                            SNLog.w("HTTPComms", "Ignoring preference named '" + key + "' with value '" + value + "' of type " + value.getClass().getName());
                        }
                    }
                    editor.apply();

                    // After a url_store change, the null return looks the same to the caller as a
                    // failed post; the preference flag written above records the change.
                    if (resendSegmentation) {
                        return null;
                    } else {
                        return response;
                    }
                } catch (Exception e) {
                    // if any exception occurs, the options aren't updated
                    SNLog.w("HTTPComms", "Exception in callServerAndProcessOptions processing the options: "+e.getMessage());
                }
            } catch (Exception e) {
                SNLog.e("HTTPComms", "Exception in callServerAndProcessOptions parsing the response as JSON: "+e.getMessage());
            }
        }

        return response;
    }





    /**
     * Downloads the body of a GET to endpoint into a new temp file and returns it. Returns null on
     * any IOException, including HTTP error statuses, which make getInputStream throw. Nothing
     * here deletes the file.
     */
    public static File getModelFromServer(Context context, String endpoint, String apiKey, String apiSecret) {
        HttpURLConnection client = null;

        try {
            SNLog.d("HTTPComms", "GET model URL: " + endpoint);
            URL server = new URL(endpoint);
            client = (HttpURLConnection) server.openConnection();

            client.setReadTimeout(10000);
            client.setConnectTimeout(10000);
            client.setRequestMethod("GET");

            if(apiKey != null)
                client.addRequestProperty("Authorization", "Token " + apiKey + ";" + apiSecret);
            else {
                SNLog.e("HTTPComms", "Missing license key!!");
                client.addRequestProperty("Authorization", "Token no_license;" + apiSecret);
            }
            addHeaders(context, client);

            InputStream in = client.getInputStream();
            BufferedInputStream bin = new BufferedInputStream(in);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();

            // The whole body is buffered in memory in reads of up to 1024 bytes before being
            // written out, so memory use grows with the model size.
            byte[] data = new byte[1024];
            int bytesRead;

            while ((bytesRead = bin.read(data)) != -1) {
                bout.write(data, 0, bytesRead);
            }

            // The file goes into the default temporary-file directory given by java.io.tmpdir.
            File archive = File.createTempFile("model", "zip");

            FileOutputStream fos = new FileOutputStream(archive);
            fos.write(bout.toByteArray());
            fos.flush();
            fos.close();

            bin.close();

            return archive;
        } catch(IOException ex) {
            SNLog.e("HTTPComms", "updateModelFromServer", ex);
        } finally {
            if(client != null) {
                client.disconnect();
            }
        }

        return null;
    }

    /**
     * Adds the identifying headers shared by both requests. Each optional header is sent only when
     * its value is non-null, and every call makes a fresh random X-Correlator-Id. It must run
     * before the connection opens, because request properties can be neither added nor read after
     * connecting.
     */
    private static void addHeaders(Context context, HttpURLConnection httpConnection) {
        SharedPreferences preferences = Util.getLibSharedPreferences(context);

        String token = preferences.getString("push_token", null);
        if (token != null) {
            httpConnection.addRequestProperty("X-PushToken", token);
            httpConnection.addRequestProperty("X-PushTokenProvider", "firebase");
        }

        String packageName = context.getPackageName();
        if (packageName != null) {
            httpConnection.addRequestProperty("X-AppPackage", packageName);
        }

        String deviceId = UuidGen.getUniqueId(context,preferences);
        if (deviceId != null) {
            httpConnection.addRequestProperty("X-DeviceId", deviceId);
        }

        String clientUserId = preferences.getString("client_user_id", null);
        if (clientUserId != null) {
            httpConnection.addRequestProperty("X-ClientId", clientUserId);
        }

        httpConnection.addRequestProperty("X-SNLib-BuildDate", Util.getSdkBuildDate());

        String correlatorUuid = UUID.randomUUID().toString();
        httpConnection.addRequestProperty("X-Correlator-Id", correlatorUuid);

        httpConnection.addRequestProperty("X-Application-Version", String.valueOf(Util.getApplicationVersion(context)));

        httpConnection.addRequestProperty("X-Platform", "android");

        // the Authorization header carries the license key and secret, keep it out of the log
        Map<String, List<String>> loggedHeaders = new HashMap<>(httpConnection.getRequestProperties());
        // The copy is needed because getRequestProperties returns an unmodifiable map, so removing
        // from it directly would throw.
        loggedHeaders.remove("Authorization");
        SNLog.d("HTTPComms", "Headers: " + loggedHeaders);
    }
}
