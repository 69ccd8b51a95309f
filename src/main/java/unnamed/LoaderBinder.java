/*
 * Bundles what background-loaded divs are bound with: the environment, image loader, view holder
 * host and a value wrapper. All four are fixed at construction.
 */
package unnamed;

/**
 * Binds divs whose content loads in the background (images, animated images) on the host's
 * executor.
 */
public final class LoaderBinder {
    public final Environment environment;
    public final ImageLoader imageLoader;
    public final ViewHolderHost holderHost;
    public final ValueWrapper wrapper;

    public LoaderBinder(Environment environment, ImageLoader imageLoader, ViewHolderHost holderHost, ValueWrapper wrapper) {
        this.environment = environment;
        this.imageLoader = imageLoader;
        this.holderHost = holderHost;
        this.wrapper = wrapper;
    }
}
