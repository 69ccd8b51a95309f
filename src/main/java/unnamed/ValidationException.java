/*
 * Exception for value kinds no branch handles, catchable as Kotlin's NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown when a value is of a kind that no branch handles.
 */
public class ValidationException extends NoWhenBranchMatchedException {
    public ValidationException() {
    }
}
