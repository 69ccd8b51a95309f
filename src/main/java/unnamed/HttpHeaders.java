/*
 * Wraps an OkHttp Headers object; HttpRequest hands the wrapped field straight to OkHttp's request
 * builder.
 */
package unnamed;

import okhttp3.Headers;

/**
 * The immutable headers of a request.
 */
public final class HttpHeaders {
    public final Headers headers;

    public HttpHeaders(Headers headers) {
        this.headers = headers;
    }
}
