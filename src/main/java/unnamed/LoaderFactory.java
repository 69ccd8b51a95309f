/*
 * A factory that builds a DataLoader from the environment it is given.
 */
package unnamed;

/**
 * Builds a model loader from the loader environment.
 */
public interface LoaderFactory {
    DataLoader createFactory(Environment environment);
}
