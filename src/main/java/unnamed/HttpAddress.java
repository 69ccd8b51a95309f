/*
 * Wraps an OkHttp URL and prints it as text.
 */
package unnamed;

import okhttp3.HttpUrl;

/**
 * A parsed http or https URL.
 */
public final class HttpAddress {
    public final HttpUrl url;

    public HttpAddress(HttpUrl url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return this.url.toString();
    }
}
