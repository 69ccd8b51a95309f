/*
 * Picks one concrete loader at construction and forwards every ImageLoader call to it unchanged,
 * arguments and results alike. The wrapper adds no per-call behavior of its own. Both possible
 * loaders are built from the provider's context.
 */
package unnamed;

/**
 * A configuration's image loader: images from the provider, for cards kept in the storage; kind
 * selects the loader it stands for (2: the Picasso-style loader with its own disk cache, else the
 * Glide one), to which every load is handed.
 */
public final class ImageLoaderWrapper implements ImageLoader {
    public final ImageProvider provider;
    public final ConfigStorage storage;
    public final int kind;
    public final ImageLoader loader;

    public ImageLoaderWrapper(ImageProvider provider, ConfigStorage storage, int kind) {
        this.provider = provider;
        this.storage = storage;
        this.kind = kind;
        // Only kind 2 yields the Picasso-style loader, given a null second argument; any other
        // value, 0 and 1 included, yields the Glide one. The choice is fixed for the wrapper's
        // life.
        this.loader = kind == 2 ? new PicassoImageLoader(provider.context, null) : new GlideImageLoader(provider.context);
    }

    @Override
    public LoadHandle loadBitmap(String url, ParcelUtils callback) {
        return loader.loadBitmap(url, callback);
    }

    @Override
    public LoadHandle loadAnimatedImage(String url, ParcelUtils callback) {
        return loader.loadAnimatedImage(url, callback);
    }

    @Override
    public LoadHandle fetchBitmap(String url, ParcelUtils callback) {
        return loader.fetchBitmap(url, callback);
    }

    @Override
    public LoadHandle fetchAnimatedImage(String url, ParcelUtils callback) {
        return loader.fetchAnimatedImage(url, callback);
    }

    @Override
    public Boolean handlesCaching() {
        // Even the caching answer comes from the chosen loader, so it reflects that loader rather
        // than the wrapper.
        return loader.handlesCaching();
    }
}
