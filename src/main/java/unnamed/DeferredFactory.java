package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Builds a value on first use for a lazy holder; kind 17 builds the image engine of a
 * PicassoImageLoader.
 */
public final class DeferredFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public DeferredFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 17:
                PicassoImageLoader loader = (PicassoImageLoader) this.owner;
                return new ImageEngine(loader.appContext, loader.client);
            default:
                throw new IllegalStateException("Unknown factory kind " + this.kind);
        }
    }
}
