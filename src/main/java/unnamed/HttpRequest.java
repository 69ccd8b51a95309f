/*
 * Keeps a request's parts and turns them into an OkHttp Request in the constructor. A bad url,
 * method and body pairing, or tag therefore fails at construction rather than later. The original
 * parts stay next to the built request.
 */
package unnamed;

import java.util.Map;

import okhttp3.Request;

/**
 * A built request: its parts as given, and the OkHttp request made from them.
 */
public final class HttpRequest {
    public final HttpAddress url;
    public final String method;
    public final HttpHeaders headers;
    public final HttpBody body;
    public final Map tags;
    public final Request request;

    public HttpRequest(HttpAddress url, String method, HttpHeaders headers, HttpBody body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
        // OkHttp's builder checks the method against whether a body is present; a null body
        // reaches it as a null RequestBody.
        Request.Builder builder = new Request.Builder().url(url.url).headers(headers.headers)
                .method(method, body == null ? null : body.body);
        // Every key is cast to Class before OkHttp stores the value under it, so a non-Class key
        // throws ClassCastException.
        for (Object entry : tags.entrySet()) {
            Map.Entry tag = (Map.Entry) entry;
            builder.tag((Class) tag.getKey(), tag.getValue());
        }
        this.request = builder.build();
    }
}
