/*
 * Request data read by the network layer: the URL, an optional cached Entry whose validators allow
 * a conditional request, the retry policy that also supplies the timeout, two retry switches and
 * an event marker list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A network request: URL, cached copy (for validators), retry policy and event markers. */
public class NetworkRequest {
    public final String url;
    /**
     * Null when nothing is cached; NetworkUtils.notModifiedResponse then answers a 304 with no
     * body.
     */
    public final Entry cacheEntry;
    public final BackoffRetryPolicy retryPolicy;
    public final boolean retryServerErrors;
    public final boolean retryConnectionErrors;
    /**
     * Markers accumulate in call order and are never cleared by this class.
     */
    public final List<String> markers = new ArrayList<>();

    public NetworkRequest(String url, Entry cacheEntry, BackoffRetryPolicy retryPolicy, boolean retryServerErrors, boolean retryConnectionErrors) {
        this.url = url;
        this.cacheEntry = cacheEntry;
        this.retryPolicy = retryPolicy;
        this.retryServerErrors = retryServerErrors;
        this.retryConnectionErrors = retryConnectionErrors;
    }

    public Entry getCacheEntry() {
        return cacheEntry;
    }

    public BackoffRetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public int getTimeoutMs() {
        // Read from the policy on each call, so it reflects the policy's current timeoutMs.
        return retryPolicy.timeoutMs;
    }

    public String getUrl() {
        return url;
    }

    public boolean shouldRetryServerErrors() {
        return retryServerErrors;
    }

    public boolean shouldRetryConnectionErrors() {
        return retryConnectionErrors;
    }

    public void addMarker(String marker) {
        markers.add(marker);
    }

    @Override
    public String toString() {
        return url;
    }

    /** A cached response: its body and validators (ETag, Last-Modified in ms, 0 if none). */
    public static final class Entry {
        public final byte[] data;
        public final String etag;
        public final long lastModified;

        public Entry(byte[] data, String etag, long lastModified) {
            this.data = data;
            this.etag = etag;
            this.lastModified = lastModified;
        }
    }
}
