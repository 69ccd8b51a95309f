/*
 * Subclasses keep the executor and suffix given at construction, and they implement onError to
 * handle a RuntimeException.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A task bound to an executor and named by its action; a RuntimeException that it meets goes to
 * onError.
 */
public abstract class ExecutorTask {
    public final Executor executor;
    public final String suffix;

    public ExecutorTask(Executor executor, String suffix) {
        this.executor = executor;
        this.suffix = suffix;
    }

    public abstract void onError(RuntimeException e);
}
