/*
 * A single-method sink that an operation reports a failure to.
 */
package unnamed;

/**
 * Collects the errors of an operation (a card's binding, a store).
 */
public interface ResultCallback {
    void onError(Throwable error);
}
