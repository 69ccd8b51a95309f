/*
 * Holds the host's ImageLoader in one final field set at construction; nothing else.
 */
package unnamed;

/**
 * Adapts the host's image loader for the binders.
 */
public final class ImageLoaderAdapter {
    public final ImageLoader imageLoader;

    public ImageLoaderAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
