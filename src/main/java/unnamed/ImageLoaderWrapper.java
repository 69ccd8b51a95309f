package unnamed;

/**
 * A configuration's image loader: images from the provider, for cards kept in the storage; kind
 * selects the loader it stands for.
 */
public final class ImageLoaderWrapper {
    public final ImageProvider provider;
    public final ConfigStorage storage;
    public final int kind;

    public ImageLoaderWrapper(ImageProvider provider, ConfigStorage storage, int kind) {
        this.provider = provider;
        this.storage = storage;
        this.kind = kind;
    }
}
