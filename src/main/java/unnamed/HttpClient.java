/*
 * Loads the raw bytes of an image uri. http and https go through OkHttp, with the builder's disk
 * cache when one is set. A uri without a scheme, or with the file scheme, is read from its path.
 * Any other scheme goes to the content resolver.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the data of image uris: http(s) over OkHttp with the builder's disk cache, files and
 * content uris directly.
 */
public final class HttpClient {
    public final OkHttpClient client;

    public HttpClient(HttpClientBuilder builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        if (builder.cache != null) {
            okBuilder.cache(builder.cache.httpCache());
        }
        this.client = okBuilder.build();
    }

    public HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public final byte[] fetch(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Request request = new Request.Builder().url(uri.toString()).build();
            // try-with-resources closes the response on every path. A non-2xx code becomes an
            // IOException naming the code and the uri.
            try (Response response = this.client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + uri);
                }
                return response.body().bytes();
            }
        }
        InputStream in = scheme == null || "file".equals(scheme)
                ? new FileInputStream(new File(uri.getPath()))
                : context.getContentResolver().openInputStream(uri);
        // The content resolver can return null for a uri it cannot open, which is turned into an
        // IOException here.
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }
}
