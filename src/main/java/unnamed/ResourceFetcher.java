/*
 * Downloads a URL's whole body into memory with a blocking GET. It fails on any status outside 2xx
 * and always disconnects afterwards.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the bytes of a URL over HTTP(S). The int is the fetcher's kind.
 */
public final class ResourceFetcher {
    public final Context context;
    public final int kind;

    public ResourceFetcher(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The response body of a GET; a status outside 2xx throws IOException. */
    public byte[] fetch(String url) throws IOException {
        // The cast requires an http or https URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Sends the request and waits for the status; 200 through 299 pass, so a 304 throws.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Copies in 8192-byte chunks until read returns -1.
                byte[] chunk = new byte[8192];
                int read;
                while ((read = input.read(chunk)) != -1) {
                    output.write(chunk, 0, read);
                }
                return output.toByteArray();
            }
        } finally {
            // Runs on every path, including the status error.
            connection.disconnect();
        }
    }
}
