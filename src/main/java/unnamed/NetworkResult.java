/*
 * Immutable record of one network answer: status code, body bytes, a not-modified flag, elapsed
 * milliseconds and the response headers.
 */
package unnamed;

import java.util.List;

/** The result of a network request: status, body, whether not modified, time and headers. */
public final class NetworkResult {
    public final int statusCode;
    public final byte[] data;
    /**
     * NetworkUtils.notModifiedResponse sets it together with status 304.
     */
    public final boolean notModified;
    public final long networkTimeMs;
    public final List headers;

    public NetworkResult(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
        this.headers = headers;
    }
}
