/*
 * Operation state for a failure, carrying the throwable that caused it.
 */
package unnamed;

/** The operation failed with throwable. */
public final class FailureState extends OperationState {
    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        // A throwable with no message prints as "FAILURE (null)".
        return "FAILURE (" + throwable.getMessage() + ")";
    }
}
