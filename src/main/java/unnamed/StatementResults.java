/*
 * Keeps the given list itself as errors, so an empty list means that no statement failed.
 */
package unnamed;

import java.util.List;

/**
 * What a run of storage statements left: the exceptions of the statements that failed, in order.
 */
public final class StatementResults {
    public final List errors;

    public StatementResults(List errors) {
        this.errors = errors;
    }
}
