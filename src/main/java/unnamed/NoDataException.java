/*
 * Subclass of Kotlin's NoWhenBranchMatchedException, created without message or cause.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown by an exhaustive when that met a value none of its branches covers.
 */
public class NoDataException extends NoWhenBranchMatchedException {
    public NoDataException() {
        super();
    }
}
