/*
 * Supplier interface whose get returns a new SourceFactory on each call.
 */
package unnamed;

/**
 * Supplies a media source factory, made anew on each call.
 */
public interface FactorySupplier {
    SourceFactory get();
}
