/*
 * Static helpers for building responses: a 304 result backed by the request's cached body, and a
 * reader that drains a response stream into a byte array through a pooled buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Helpers of the network layer. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** A 304 answer: the cached body (none when nothing is cached) with the response headers. */
    public static NetworkResult notModifiedResponse(NetworkRequest request, long networkTimeMs, List headers) {
        NetworkRequest.Entry entry = request.getCacheEntry();
        return new NetworkResult(304, entry == null ? null : entry.data, true, networkTimeMs, headers);
    }

    /** Reads the whole body, copying through a buffer taken from (and given back to) the pool. */
    public static byte[] streamToBytes(InputStream in, int contentLength, HttpResponse pool) throws IOException {
        // A non-positive contentLength, such as -1 for an unknown length, starts the output at 256
        // bytes and lets it grow.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(contentLength > 0 ? contentLength : 256);
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
            pool.returnBuf(buffer);
        }
    }
}
