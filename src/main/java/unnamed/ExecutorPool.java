/*
 * Holds one shared CallbackExecutor, created when the class loads.
 */
package unnamed;

/**
 * The executors task callbacks run on.
 */
public final class ExecutorPool {
    public static final CallbackExecutor defaultExecutor = new CallbackExecutor();

    private ExecutorPool() {
    }
}
