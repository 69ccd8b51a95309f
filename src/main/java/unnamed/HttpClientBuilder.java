/*
 * Holds the optional disk cache that HttpClient hands to OkHttp.
 */
package unnamed;

/**
 * Settings of an HTTP client: its disk cache, if any.
 */
public final class HttpClientBuilder {
    public DiskCache cache;
}
