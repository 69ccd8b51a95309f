/*
 * Two-step builder: parse stores an HttpUrl, and build wraps it in an HttpAddress. Calling build
 * before any successful parse throws IllegalStateException.
 */
package unnamed;

import okhttp3.HttpUrl;

/**
 * Parses a URL, relative to a base when one is given; a string that is no http(s) URL throws
 * IllegalArgumentException.
 */
public final class UrlBuilder {
    private HttpUrl parsed;

    public UrlBuilder parse(HttpAddress base, String input) {
        // Without a base, HttpUrl.get parses the string and throws IllegalArgumentException itself
        // on a bad one.
        if (base == null) {
            this.parsed = HttpUrl.get(input);
        } else {
            HttpUrl resolved = base.url.resolve(input);
            // resolve signals a bad string with null, which is turned here into the same
            // exception. When either branch throws, the previously parsed url is kept.
            if (resolved == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            this.parsed = resolved;
        }
        return this;
    }

    public HttpAddress build() {
        if (this.parsed == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpAddress(this.parsed);
    }
}
