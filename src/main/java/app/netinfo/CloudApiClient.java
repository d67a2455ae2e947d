/*
 * Talks to a cloud HTTP API to identify, upload, list and remove networks, check kit licenses, and
 * fetch or attach account profiles. Each public method describes its request with a lambda:
 * fetchUrl turns it into a GET with query parameters, and postForm into a multipart form POST.
 * Both first add the client id, client type and access id held by the setters, so those must be
 * set before calls that need them. The body is read fully into memory and handed to a parser that
 * checks the status envelope, then either throws or returns the payload for the caller to decode.
 * Request failures of every kind reach callers as ApiException.
 */
package app.netinfo;

import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.renledex.android.fing.engine.model.net.NetworkModel;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CloudApiClient {
    /**
     * Base URL for the non-kit calls. When the system property is set, it replaces this base and
     * the commercial one alike, since both read the same key.
     */
    private static final String ENDPOINT_COMMUNITY = System.getProperty("miwifi.cloud.url", "https://api.netscan.example");
    private static final String ENDPOINT_COMMERCIAL = System.getProperty("miwifi.cloud.url", "https://sdkapi.netscan.example");
    /**
     * Each path is appended to one of the two bases. The kit identify, license and attach paths go
     * to the commercial base; the rest go to the community base.
     */
    private static final String NETWORK_SCAN_PATH = "/1/identifyNetwork";
    private static final String NETWORK_SCAN_KIT_PATH = "/1/kitIdentifyNetwork";
    private static final String GET_NETWORK_PATH = "/1/getNetwork";
    private static final String VERIFY_LICENSE_PATH = "/1/kitVerifyLicense";
    private static final String PUT_NETWORK_PATH = "/1/putNetwork";
    private static final String REMOVE_NETWORK_PATH = "/1/removeNetwork";
    private static final String GET_NETWORKS_PATH = "/1/getNetworks";
    private static final String PUT_PROFILE_PATH = "/1/putProfile";
    private static final String GET_PROFILE_PATH = "/1/getProfile";
    private static final String KIT_ATTACH_PATH = "/1/kitAttach";
    /**
     * Parameter names, used as query keys by GET calls and as form part names by POST calls. The
     * common ones (ci, ct, uai) are added by fetchUrl and postForm themselves.
     */
    private static final String PARAM_AENC = "aenc";
    private static final String PARAM_S = "s";
    private static final String PARAM_R = "r";
    private static final String PARAM_U = "u";
    private static final String PARAM_P = "p";
    private static final String PARAM_F = "f";
    private static final String PARAM_CN = "cn";
    private static final String PARAM_CI = "ci";
    private static final String PARAM_CY = "cy";
    private static final String PARAM_CT = "ct";
    private static final String PARAM_CP = "cp";
    private static final String PARAM_CV = "cv";
    private static final String PARAM_UAI = "uai";
    private static final String PARAM_KAI = "kai";
    private static final String PARAM_KUN = "kun";
    private static final String PARAM_KUE = "kue";
    private static final String PARAM_KUT = "kut";
    private static final String PARAM_KLID = "klid";
    private static final String PARAM_KCID = "kcid";
    private static final String PARAM_KWHT = "kwht";
    /**
     * File name of the form part under which putProfile uploads the encoded profile.
     */
    private static final String PARAM_FILE_NAME = "request";
    private static final String PARAM_CNT = "cnt";
    private static final String PARAM_ULCC = "ulcc";
    private static final String PARAM_ULLC = "ullc";

    /**
     * Reads the status envelope first. AUTHFAIL, ACCOUNTEXPIRED and NETLIMITHIT become their own
     * ApiException kinds carrying the server detail; any other non-OK status becomes a generic api
     * error holding the status text. On OK, the rest of the stream goes through
     * ResponseSerializer.decode, and the stream it returns is what the public methods pass to
     * their model parsers.
     */
    private static final ResponseParser<InputStream> envelopeParser = inputStream -> {
        ApiResponse response = ApiResponse.read(inputStream);
        if (response.getStatus() != ApiResponse.ResponseStatus.OK) {
            if (response.getStatus() == ApiResponse.ResponseStatus.AUTHFAIL) {
                throw ApiException.authError("Auth error", response.getDetail());
            } else if (response.getStatus() == ApiResponse.ResponseStatus.ACCOUNTEXPIRED) {
                throw ApiException.accountExpired("Account expired", response.getDetail());
            } else if (response.getStatus() == ApiResponse.ResponseStatus.NETLIMITHIT) {
                throw ApiException.networkLimitReached("Network limit reached", response.getDetail());
            }
            throw ApiException.apiError("Api error", String.valueOf(response.getStatus()));
        }
        return ResponseSerializer.decode(response, inputStream);
    };

    private static final ResponseParser<String> stringParser;

    /**
     * Optional identifiers set after construction. Null or empty ones are left out of requests,
     * and each request reads the current values at the moment it is built.
     */
    private String clientId;
    private String clientType;
    private String accessId;
    private final String clientVersion;
    /**
     * Built once in the constructor and shared by every call, so the timeouts and the configurer's
     * settings apply to all requests.
     */
    private final OkHttpClient httpClient;

    static {
        // Performs the same envelope check with a different mapping. NOTFOUND with a detail
        // becomes a server-coded error, AUTHFAIL an auth error, and any other failure a plain
        // ApiException naming the status. On OK, the remaining bytes are returned as a UTF-8
        // string with no further decoding.
        stringParser = inputStream -> {
            ApiResponse response = ApiResponse.read(inputStream);
            if (response.getStatus() != ApiResponse.ResponseStatus.OK) {
                if (response.getStatus() == ApiResponse.ResponseStatus.NOTFOUND && response.getDetail() != null) {
                    throw ApiException.apiError("Server-coded error (" + response.getDetail() + ")", response.getDetail());
                } else if (response.getStatus() == ApiResponse.ResponseStatus.AUTHFAIL) {
                    throw ApiException.authError("auth error", response.getDetail());
                }
                throw new ApiException("error: " + response.getStatus());
            }
            return new String(ByteReader.readAll(inputStream), "UTF-8");
        };
    }

    public CloudApiClient(String clientVersion) {
        this(clientVersion, null);
    }


    public CloudApiClient(String clientVersion, HttpClientFactory.ClientConfigurer configurer) {
        // The timeouts are set before the configurer runs, so a configurer can override any of the
        // 30-second defaults; a null configurer keeps them.
        OkHttpClient.Builder builder = HttpClientFactory.create().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        if (configurer != null) {
            configurer.configure(builder);
        }
        this.clientVersion = clientVersion;
        httpClient = builder.build();
    }

    private InputStream openUrl(String url, UrlCustomizer customizer) throws ApiException {
        return fetchUrl(url, customizer, envelopeParser);
    }

    private InputStream postMultipart(String url, MultipartCustomizer customizer) throws ApiException {
        return postForm(url, customizer, envelopeParser);
    }

    /**
     * Returns whatever the given parser produces from the buffered body. The url is parsed first,
     * and an unparsable one fails before any network traffic.
     */
    private <T> T fetchUrl(String url, UrlCustomizer customizer, ResponseParser<T> parser) throws ApiException {
        try {
            okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);

            if (httpUrl == null) {
                throw new ApiException("Invalid endpoint: " + url);
            }
            okhttp3.HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            // Common parameters go in before the customizer runs. For example, clientId "a" plus a
            // customizer adding s=1 yields ?ci=a&s=1.
            if (!TextUtils.isEmpty(clientId)) {
                urlBuilder.addQueryParameter(PARAM_CI, clientId);
            }
            if (!TextUtils.isEmpty(clientType)) {
                urlBuilder.addQueryParameter(PARAM_CT, clientType);
            }
            if (!TextUtils.isEmpty(accessId)) {
                urlBuilder.addQueryParameter(PARAM_UAI, accessId);
            }
            if (customizer != null) {
                customizer.customize(urlBuilder);
            }
            Request request = new Request.Builder().url(urlBuilder.build()).build();
            // execute is synchronous and blocks the calling thread until the response arrives or a
            // timeout fires.
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                // The whole body is buffered and closed before it is parsed
                ResponseBody body = response.body();
                byte[] data;
                try {
                    if (body == null) {
                        throw new IOException("HTTP response body is empty!");
                    }
                    data = body.bytes();
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
                return parser.parse(new ByteArrayInputStream(data));
            } else {
                // A non-2xx response is closed here and reported as an IOException with its code
                // and message, which the catch below wraps into ApiException.
                response.close();
                throw new IOException("HTTP response invalid (code=" + response.code() + ",message=" + response.message() + ")");
            }
        } catch (IOException e) {
            throw new ApiException(e);
        } catch (ApiException e) {
            throw e;
        } catch (Throwable t) {
            throw new ApiException(t);
        }
    }

    /**
     * Follows the same flow as fetchUrl, but the common identifiers and the customizer's parts
     * form a multipart/form-data POST body. Unlike in fetchUrl, the customizer is called without a
     * null check and must be given.
     */
    private <T> T postForm(String url, MultipartCustomizer customizer, ResponseParser<T> parser) throws ApiException {
        try {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            if (!TextUtils.isEmpty(clientId)) {
                bodyBuilder.addFormDataPart(PARAM_CI, clientId);
            }
            if (!TextUtils.isEmpty(clientType)) {
                bodyBuilder.addFormDataPart(PARAM_CT, clientType);
            }
            if (!TextUtils.isEmpty(accessId)) {
                bodyBuilder.addFormDataPart(PARAM_UAI, accessId);
            }
            // The customizer may throw IOException while encoding a body part; that exception ends
            // up wrapped in ApiException.
            customizer.customize(bodyBuilder);
            Request request = new Request.Builder().url(url).post(bodyBuilder.build()).build();
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                byte[] data;
                try {
                    if (body == null) {
                        throw new IOException("HTTP response body is empty!");
                    }
                    data = body.bytes();
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
                return parser.parse(new ByteArrayInputStream(data));
            } else {
                response.close();
                throw new IOException("HTTP response invalid (code=" + response.code() + ",message=" + response.message() + ")");
            }
        } catch (IOException e) {
            throw new ApiException(e);
        } catch (ApiException e) {
            throw e;
        } catch (Throwable t) {
            throw new ApiException(t);
        }
    }

    /**
     * With a null license id, the record goes to the community identify path. With any other
     * value, even an empty string, it goes to the commercial kit path, though an empty id is then
     * left out of the form. The codec serializes the record, BodyCodec encodes it as the f part,
     * and the same codec decodes the server reply into the returned model.
     */
    public NetworkModel identifyNetwork(final NetworkDescriptor network, NetworkModel record, final NetworkCodec codec, String kitClientId, String kitLicenseId) throws ApiException {
        String url;
        try {
            if (kitLicenseId == null) {
                url = ENDPOINT_COMMUNITY + NETWORK_SCAN_PATH;
            } else {
                url = ENDPOINT_COMMERCIAL + NETWORK_SCAN_KIT_PATH;
            }
            try {
                final ByteArrayOutputStream byteArrayOutput = new ByteArrayOutputStream();
                // The record is serialized before the request starts, so its bytes are complete
                // when the customizer lambda reads them inside postForm.
                codec.write(record, byteArrayOutput);
                return codec.read(postMultipart(url, builder -> {

                    RequestBody body = BodyCodec.encode(BodyCodec.DEFAULT, byteArrayOutput.toByteArray());
                    builder.addFormDataPart(PARAM_AENC, ApiResponse.ResponseCodec.CODEC_LZ4.toString());
                    // The network id is sent both as the s field and as the file name of the f
                    // part.
                    builder.addFormDataPart(PARAM_S, network.getId());
                    builder.addFormDataPart(PARAM_F, network.getId(), body);
                    if (!TextUtils.isEmpty(kitClientId)) {
                        builder.addFormDataPart(PARAM_KCID, kitClientId);
                    }
                    if (!TextUtils.isEmpty(kitLicenseId)) {
                        builder.addFormDataPart(PARAM_KLID, kitLicenseId);
                    }
                }));
            } catch (IOException e) {
                throw new ApiException(e);
            } catch (ApiException e) {
                throw e;
            } catch (Throwable t) {
                throw new ApiException(t);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Fetches one network by id. The flag is set to false only after the HTTP call and the status
     * check succeed, so it stays untouched when the request fails. It is already false, though, if
     * codec.read fails afterwards.
     */
    public NetworkModel getNetwork(final NetworkDescriptor network, final NetworkCodec codec, AtomicBoolean codec2) throws ApiException {
        try {
            try {
                InputStream net = openUrl(ENDPOINT_COMMUNITY + GET_NETWORK_PATH, builder -> {
                    builder.addQueryParameter(PARAM_AENC, ApiResponse.ResponseCodec.CODEC_LZ4.toString());
                    builder.addQueryParameter(PARAM_S, network.getId());
                });
                codec2.set(false);
                return codec.read(net);
            } catch (IOException e) {
                throw new ApiException(e);
            } catch (ApiException e) {
                throw e;
            } catch (Throwable t) {
                throw new ApiException(t);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Checks a kit license against the commercial base and parses the reply into an ApiResult. The
     * license id is always sent; wht, account id and user token are added only when non-empty.
     */
    public ApiResult verifyLicense(String kitLicenseId, String userToken, String accountId, String wht) throws ApiException {
        try {
            try {
                return RecordConverter.convert(ApiResultParser.parse(openUrl(ENDPOINT_COMMERCIAL + VERIFY_LICENSE_PATH, builder -> {
                    builder.addQueryParameter(PARAM_AENC, ApiResponse.ResponseCodec.CODEC_LZ4.toString());
                    builder.addQueryParameter(PARAM_CY, "MOBILE");
                    builder.addQueryParameter(PARAM_KLID, kitLicenseId);
                    if (!TextUtils.isEmpty(wht)) {
                        builder.addQueryParameter(PARAM_KWHT, wht);
                    }
                    if (!TextUtils.isEmpty(accountId)) {
                        builder.addQueryParameter(PARAM_KAI, accountId);
                    }
                    if (!TextUtils.isEmpty(userToken)) {
                        builder.addQueryParameter(PARAM_KUT, userToken);
                    }
                })));
            } catch (IOException e) {
                throw new ApiException(e);
            } catch (ApiException e) {
                throw e;
            } catch (Throwable t) {
                throw new ApiException(t);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Uploads a stored network file and returns the updated master record from the reply. The
     * whole file is read into memory in 1024-byte chunks before the request, so file size bounds
     * memory use. The revision is sent as a decimal string (42 becomes "42"), and the file part is
     * named after the network name plus a fixed extension.
     */
    public MasterRecord putNetwork(final NetworkDescriptor network, final File compressedNetwork) throws ApiException {
        try {
            try {
                byte[] buffer = new byte[1024];
                FileInputStream fileInputStream = new FileInputStream(compressedNetwork);
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                while (true) {
                    int read = fileInputStream.read(buffer, 0, buffer.length);
                    if (-1 == read) {
                        break;
                    }
                    byteBuffer.write(buffer, 0, read);
                }
                fileInputStream.close();
                byte[] data = byteBuffer.toByteArray();
                return RecordConverter.convert(MasterRecordProto.parse(postMultipart(ENDPOINT_COMMUNITY + PUT_NETWORK_PATH, builder -> {
                    builder.addFormDataPart(PARAM_AENC, ApiResponse.ResponseCodec.CODEC_LZ4.toString());
                    builder.addFormDataPart(PARAM_R, Long.toString(network.getRevision()));
                    builder.addFormDataPart(PARAM_S, network.getId());
                    RequestBody body = BodyCodec.encode(BodyCodec.DEFAULT, data);
                    builder.addFormDataPart(PARAM_F, network.getName() + ".fingnet", body);
                })));
            } catch (IOException e) {
                throw new ApiException(e);
            } catch (ApiException e) {
                throw e;
            } catch (Throwable t) {
                throw new ApiException(t);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Removes a network by id and returns the master record from the reply. The flag is cleared
     * only once the request and the status check succeed.
     */
    public MasterRecord removeNetwork(final NetworkDescriptor network, AtomicBoolean codec) throws ApiException {
        try {
            try {
                InputStream in = postMultipart(ENDPOINT_COMMUNITY + REMOVE_NETWORK_PATH, builder -> {
                    builder.addFormDataPart(PARAM_AENC, ApiResponse.ResponseCodec.CODEC_LZ4.toString());
                    builder.addFormDataPart(PARAM_S, network.getId());
                });
                codec.set(false);
                return RecordConverter.convert(MasterRecordProto.parse(in));
            } catch (IOException e) {
                throw new ApiException(e);
            } catch (ApiException e) {
                throw e;
            } catch (Throwable t) {
                throw new ApiException(t);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Lists all networks as one master record. Only the encoding parameter and the common
     * identifiers are sent, and the flag is cleared after a successful status check.
     */
    public MasterRecord getNetworks(AtomicBoolean codec) throws ApiException {
        try {
            try {
                InputStream in = openUrl(ENDPOINT_COMMUNITY + GET_NETWORKS_PATH, builder -> builder.addQueryParameter(PARAM_AENC, ApiResponse.ResponseCodec.CODEC_LZ4.toString()));
                codec.set(false);
                return RecordConverter.convert(MasterRecordProto.parse(in));
            } catch (IOException e) {
                throw new ApiException(e);
            } catch (ApiException e) {
                throw e;
            } catch (Throwable t) {
                throw new ApiException(t);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Uploads the profile, converted and encoded by ResponseSerializer, as a file part. It returns
     * the profile parsed from the server reply, not the one passed in.
     */
    public CloudProfile putProfile(final CloudProfile profile) throws ApiException {
        try {
            try {
                return RecordConverter.convert(ProfileParser.parse(postMultipart(ENDPOINT_COMMUNITY + PUT_PROFILE_PATH, builder -> {
                    builder.addFormDataPart(PARAM_AENC, ApiResponse.ResponseCodec.CODEC_LZ4.toString());
                    RequestBody body = ResponseSerializer.encode(RecordConverter.convert(profile));
                    builder.addFormDataPart(PARAM_F, PARAM_FILE_NAME, body);
                })));
            } catch (IOException e) {
                throw new ApiException(e);
            } catch (ApiException e) {
                throw e;
            } catch (Throwable t) {
                throw new ApiException(t);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Attaches a kit user on the commercial base. After a successful status check, the flag is
     * cleared, the returned profile's token is stored in accountToken, and the profile is
     * persisted before being returned. If persisting fails, the caller gets an ApiException even
     * though accountToken was already set.
     */
    public CloudProfile attachKit(final String kitUserName, final String kitAppId, final String kitLicenseId, final String kitToken, final String clientName, final String clientVersion, AtomicBoolean codec, AtomicReference<String> accountToken) throws ApiException {
        try {
            InputStream in = openUrl(ENDPOINT_COMMERCIAL + KIT_ATTACH_PATH, builder -> {
                builder.addQueryParameter(PARAM_CN, kitUserName);
                builder.addQueryParameter(PARAM_CY, "MOBILE");
                // Platform string built from the OS codename and release; codename REL with
                // release 14 gives "Android REL 14".
                builder.addQueryParameter(PARAM_CP, "Android " + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE);
                // The clientVersion parameter shadows the field, so this. selects the version
                // given to the constructor, while kue below sends the parameter.
                builder.addQueryParameter(PARAM_CV, this.clientVersion);
                builder.addQueryParameter(PARAM_KLID, kitLicenseId);
                builder.addQueryParameter(PARAM_U, kitAppId);
                if (!TextUtils.isEmpty(clientName)) {
                    builder.addQueryParameter(PARAM_KUN, clientName);
                }
                if (!TextUtils.isEmpty(clientVersion)) {
                    builder.addQueryParameter(PARAM_KUE, clientVersion);
                }
                if (!TextUtils.isEmpty(kitToken)) {
                    builder.addQueryParameter(PARAM_KWHT, kitToken);
                }
            });
            codec.set(false);
            CloudProfile result = RecordConverter.convert(ProfileParser.parse(in));
            accountToken.set(result.getToken());
            result.persist();
            return result;
        } catch (IOException e) {
            throw new ApiException(e);
        } catch (ApiException e) {
            throw e;
        } catch (Throwable t) {
            throw new ApiException(t);
        }
    }

    /**
     * Signs in with username and password, which travel as query parameters along with the
     * platform, version, name and locale codes. The notification token is sent with a fixed
     * prefix, and only when non-empty. As in attachKit, the flag is cleared, the returned token is
     * stored and the profile is persisted before it is returned.
     */
    public CloudProfile getProfile(final String name, final String username, final String password, AtomicBoolean codec, AtomicReference<String> accountToken, String cloudNotificationToken) throws ApiException {
        try {
            try {
                InputStream in = openUrl(ENDPOINT_COMMUNITY + GET_PROFILE_PATH, builder -> {
                    builder.addQueryParameter(PARAM_U, username);
                    builder.addQueryParameter(PARAM_P, password);
                    builder.addQueryParameter(PARAM_CY, "MOBILE");
                    builder.addQueryParameter(PARAM_CP, "Android " + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE);
                    // No parameter here is named clientVersion, so this refers to the field set in
                    // the constructor.
                    builder.addQueryParameter(PARAM_CV, clientVersion);
                    builder.addQueryParameter(PARAM_CN, name);
                    builder.addQueryParameter(PARAM_ULCC, LocationProvider.countryCode());
                    builder.addQueryParameter(PARAM_ULLC, LocationProvider.languageCode());
                    if (!TextUtils.isEmpty(cloudNotificationToken)) {
                        builder.addQueryParameter(PARAM_CNT, "fcm:" + cloudNotificationToken);
                    }
                });
                codec.set(false);
                CloudProfile result = RecordConverter.convert(ProfileParser.parse(in));
                accountToken.set(result.getToken());
                result.persist();
                return result;
            } catch (IOException e) {
                throw new ApiException(e);
            } catch (ApiException e) {
                throw e;
            } catch (Throwable t) {
                throw new ApiException(t);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Sends the same profile request as getProfile but without credentials and without an
     * accountToken reference to update. The returned profile is persisted before it is returned.
     */
    public CloudProfile getProfileFromDevice(String clientName, AtomicBoolean codec, String cloudNotificationToken) throws ApiException {
        try {
            try {
                InputStream in = openUrl(ENDPOINT_COMMUNITY + GET_PROFILE_PATH, builder -> {
                    builder.addQueryParameter(PARAM_CY, "MOBILE");
                    builder.addQueryParameter(PARAM_CP, "Android " + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE);
                    builder.addQueryParameter(PARAM_CV, clientVersion);
                    builder.addQueryParameter(PARAM_CN, clientName);
                    builder.addQueryParameter(PARAM_ULCC, LocationProvider.countryCode());
                    builder.addQueryParameter(PARAM_ULLC, LocationProvider.languageCode());
                    if (!TextUtils.isEmpty(cloudNotificationToken)) {
                        builder.addQueryParameter(PARAM_CNT, "fcm:" + cloudNotificationToken);
                    }
                });
                codec.set(false);
                CloudProfile result = RecordConverter.convert(ProfileParser.parse(in));
                result.persist();
                return result;
            } catch (IOException e) {
                throw new ApiException(e);
            } catch (ApiException e) {
                throw e;
            } catch (Throwable t) {
                throw new ApiException(t);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Only stores the value; it takes effect on the next request built by fetchUrl or postForm.
     */
    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * Adds query parameters to a GET and cannot throw checked exceptions.
     */
    private interface UrlCustomizer {
        void customize(okhttp3.HttpUrl.Builder httpUrl);
    }

    /**
     * Adds form parts to a POST and may throw IOException, for instance while encoding a body.
     */
    private interface MultipartCustomizer {
        void customize(okhttp3.MultipartBody.Builder body) throws IOException;
    }

    /**
     * Turns the buffered response body into a result, throwing ApiException for failures the
     * server reports.
     */
    private interface ResponseParser<T> {
        T parse(InputStream inputStream) throws ApiException, IOException;
    }
}
