package unnamed;

/**
 * The RTSP media source factory: its class, made with no upstream.
 */
public final class RtspFactorySupplier implements FactorySupplier {
    public final int kind;
    public final Class factoryClass;

    public RtspFactorySupplier(int kind, Class factoryClass) {
        this.kind = kind;
        this.factoryClass = factoryClass;
    }
}
