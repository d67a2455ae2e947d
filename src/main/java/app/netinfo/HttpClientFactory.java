package app.netinfo;

import okhttp3.OkHttpClient;

/** Builders of the cloud client's HTTP client; a ClientConfigurer may adjust one before it is built. */
public class HttpClientFactory {

    public interface ClientConfigurer {
        void configure(OkHttpClient.Builder builder);
    }

    public static OkHttpClient.Builder create() {
        return new OkHttpClient.Builder();
    }
}
