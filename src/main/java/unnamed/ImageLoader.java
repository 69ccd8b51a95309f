/*
 * Four load methods each take a url and a ParcelUtils callback and return a LoadHandle.
 * handlesCaching returns a boxed Boolean, so an implementation may answer null.
 */
package unnamed;

/**
 * Loads the images of cards: a bitmap or an animated image for a url, reported to the callback;
 * every load returns a handle that cancels it.
 */
public interface ImageLoader {
    LoadHandle loadBitmap(String url, ParcelUtils callback);

    LoadHandle loadAnimatedImage(String url, ParcelUtils callback);

    LoadHandle fetchBitmap(String url, ParcelUtils callback);

    LoadHandle fetchAnimatedImage(String url, ParcelUtils callback);

    /**
     * Whether the loader keeps its own cache of the loaded images.
     */
    Boolean handlesCaching();
}
