/*
 * Sends a beacon request synchronously with OkHttp and turns any non-2xx status into an
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends beacons over HTTP with OkHttp.
 */
public final class BeaconTransport {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final OkHttpClient client;

    public BeaconTransport(OkHttpClient client) {
        this.client = client;
    }

    /** Returns normally on a 2xx answer; an I/O failure or any other status throws IOException. */
    public void send(BeaconRequest request) throws IOException {
        // OkHttp rejects a url whose scheme is not http or https with IllegalArgumentException.
        Request.Builder builder = new Request.Builder().url(request.url.toString());
        if (request.headers != null) {
            Iterator it = request.headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry header = (Map.Entry) it.next();
                // header replaces any earlier value of the same name; keys and values must be
                // Strings.
                builder.header((String) header.getKey(), (String) header.getValue());
            }
        }
        // Without a payload, the builder keeps its default GET.
        if (request.payload != null) {
            builder.post(RequestBody.create(request.payload.toString(), JSON));
        }
        // execute blocks the calling thread until the response arrives. try-with-resources closes
        // the response even when the status check throws.
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Beacon " + request.url + " answered " + response.code());
            }
        }
    }
}
