/*
 * Stores the SharedComponents reference unchanged. It creates and runs nothing itself.
 */
package unnamed;

/**
 * Keeps the storage's statement dispatcher for the helper that built it.
 */
public final class StatementExecutor {
    public final SharedComponents dispatcher;

    public StatementExecutor(SharedComponents dispatcher) {
        this.dispatcher = dispatcher;
    }
}
