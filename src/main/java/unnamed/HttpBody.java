/*
 * Wraps an OkHttp request body.
 */
package unnamed;

import okhttp3.RequestBody;

/**
 * A request body.
 */
public final class HttpBody {
    public final RequestBody body;

    public HttpBody(RequestBody body) {
        this.body = body;
    }
}
