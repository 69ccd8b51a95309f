package unnamed;

/**
 * The media source factory of one content type, as the storage helper caches it.
 */
public interface FactorySupplier {
}
