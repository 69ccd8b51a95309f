package unnamed;

/**
 * The media source factory of a content type: kinds 0 to 2 name the factory class (source) made
 * over the upstream; kind 3 a progressive factory over the helper's (source) extractor settings.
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
}
