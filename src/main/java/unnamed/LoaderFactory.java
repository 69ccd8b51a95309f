package unnamed;

/**
 * Builds loaders for a model class.
 */
public interface LoaderFactory {
}
