package unnamed;

import okhttp3.Headers;

/**
 * An HTTP response as far as its header-derived values need it: the response headers.
 */
public final class HttpResponse {
    public final Headers headers;

    public HttpResponse(Headers headers) {
        this.headers = headers;
    }
}
