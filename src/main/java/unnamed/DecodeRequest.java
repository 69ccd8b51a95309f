/*
 * Pairs an ImageInput with its DecodeOptions and a wrapSource flag. All three are final and set
 * only by the constructor, with no validation.
 */
package unnamed;

/**
 * An image source to decode with its options. wrapSource asks the decoder for its source
 * treatment (the GIF decoder rewrites too-short frame delays; the SVG decoder sizes by viewBox).
 */
public final class DecodeRequest {
    public final ImageInput source;
    public final DecodeOptions options;
    public final boolean wrapSource;

    public DecodeRequest(ImageInput source, DecodeOptions options, boolean wrapSource) {
        this.source = source;
        this.options = options;
        this.wrapSource = wrapSource;
    }
}
