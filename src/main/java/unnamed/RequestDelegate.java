/*
 * Defines the calls a request makes on its delegate; assertActive does nothing unless it is
 * overridden.
 */
package unnamed;

/**
 * Ties a request to its lifecycle or view: assertActive checks it may run, start begins, complete
 * ends it.
 */
public interface RequestDelegate {
    default void assertActive() {
    }

    void start();

    void complete();
}
