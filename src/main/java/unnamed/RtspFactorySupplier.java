/*
 * Supplies a new factory instance through reflection on every call to get.
 */
package unnamed;

/**
 * Builds the given factory class through its no-argument constructor (RTSP needs no upstream).
 */
public final class RtspFactorySupplier implements FactorySupplier {
    public final int kind;
    public final Class factoryClass;

    public RtspFactorySupplier(int kind, Class factoryClass) {
        this.kind = kind;
        this.factoryClass = factoryClass;
    }

    @Override
    public SourceFactory get() {
        try {
            return (SourceFactory) this.factoryClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
