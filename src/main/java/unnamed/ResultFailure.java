/*
 * Wraps one exception as a failed result. The field exception and getCause return the same object,
 * so either may be read.
 */
package unnamed;

/**
 * The failed outcome of a caught call, holding its exception (Kotlin Result's failure case); also a
 * data store's final failure.
 */
public final class ResultFailure implements DataStoreResult {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    /**
     * The exception, as a data store's final failure reads it.
     */
    public Throwable getCause() {
        return exception;
    }
}
