/*
 * Builds a media source factory on each get call, directly for kind 3 and reflectively for every
 * other kind. source therefore holds a DivStorageHelper or a Class, depending on kind.
 */
package unnamed;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

/**
 * Kinds 0 to 2 build the given factory class through its (UpstreamFactory) constructor; kind 3
 * builds a progressive factory with the helper's extractor settings.
 */
public final class ReflectiveFactorySupplier implements FactorySupplier {
    public final Object source;
    public final UpstreamFactory upstream;
    public final int kind;

    public ReflectiveFactorySupplier(Object source, UpstreamFactory upstream, int kind) {
        this.source = source;
        this.upstream = upstream;
        this.kind = kind;
    }

    @Override
    public SourceFactory get() {
        if (this.kind == 3) {
            return new ProgressiveMediaSource.Factory(this.upstream, (ExtractorSettings) ((DivStorageHelper) this.source).first);
        }
        try {
            // Needs a public constructor that takes an UpstreamFactory. If it is missing, or it
            // throws, get fails with IllegalStateException.
            return (SourceFactory) ((Class) this.source).getConstructor(UpstreamFactory.class).newInstance(this.upstream);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
