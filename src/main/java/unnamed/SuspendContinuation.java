package unnamed;

/**
 * The continuation a suspend call receives as its last argument; every ContinuationBase is one.
 */
public interface SuspendContinuation extends ContinuationRef {
}
