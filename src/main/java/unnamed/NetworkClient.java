/*
 * Wraps an OkHttpClient built with OkHttp's defaults, adding only the builder's cache when one is
 * set.
 */
package unnamed;

import okhttp3.OkHttpClient;

/**
 * An HTTP client (OkHttp) built from a ClientBuilder.
 */
public final class NetworkClient {
    public final OkHttpClient client;

    public NetworkClient(ClientBuilder builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        if (builder.cache != null) {
            okBuilder.cache(builder.cache.cache);
        }
        this.client = okBuilder.build();
    }
}
