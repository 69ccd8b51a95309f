/*
 * Holds the ImageRegistry a load consults; getRegistry returns that same instance, fixed at
 * construction.
 */
package unnamed;

/**
 * The image engine's context of a load: its registry of loaders and decoders.
 */
public final class ImageContext {
    public final ImageRegistry registry;

    public ImageContext(ImageRegistry registry) {
        this.registry = registry;
    }

    public final ImageRegistry getRegistry() {
        return this.registry;
    }
}
