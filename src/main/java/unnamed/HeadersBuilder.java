/*
 * Collects request headers and builds an immutable HttpHeaders from them.
 */
package unnamed;

import okhttp3.Headers;

/**
 * Collects request headers; built on OkHttp's Headers.Builder, which checks names and values.
 * The int and boolean are the Kotlin default-argument mask and marker and carry no data.
 */
public final class HeadersBuilder {
    public final Headers.Builder builder = new Headers.Builder();

    public HeadersBuilder(int mask, boolean marker) {
    }

    /**
     * Replaces every header of that name with this single value.
     */
    public HeadersBuilder set(String name, String value) {
        this.builder.set(name, value);
        return this;
    }

    /**
     * Drops every header with this name; the lookup ignores case, as in OkHttp.
     */
    public HeadersBuilder removeAll(String name) {
        this.builder.removeAll(name);
        return this;
    }

    /**
     * Each build takes a snapshot, so later changes to the builder do not alter headers already
     * built.
     */
    public HttpHeaders build() {
        return new HttpHeaders(this.builder.build());
    }
}
