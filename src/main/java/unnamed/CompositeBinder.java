/*
 * An immutable bundle of what an image binder reads, all fixed in the constructor.
 */
package unnamed;

/**
 * Binds image divs (kind 5): the base environment, the tags, the host's image loader and whether
 * previews show while an image loads.
 */
public final class CompositeBinder {
    public final int kind;
    public final Environment environment;
    public final TaggedHolder tags;
    public final ImageLoader imageLoader;
    public final boolean imagePreview;

    /**
     * kind is stored as passed, so nothing here enforces the value 5.
     */
    public CompositeBinder(int kind, Environment environment, TaggedHolder tags, ImageLoader imageLoader, boolean imagePreview) {
        this.kind = kind;
        this.environment = environment;
        this.tags = tags;
        this.imageLoader = imageLoader;
        this.imagePreview = imagePreview;
    }
}
