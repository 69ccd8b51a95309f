/*
 * Unchecked exception without a message, so callers need not declare it.
 */
package unnamed;

/**
 * A when/switch over a closed set of cases met a value outside it.
 */
public final class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
    }
}
