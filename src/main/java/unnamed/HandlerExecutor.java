/*
 * Moves tasks onto the thread of the handler held by taskExecutor.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread through the task executor's main-thread handler.
 */
public final class HandlerExecutor implements Executor {
    public final AssertionReporter taskExecutor;

    public HandlerExecutor(AssertionReporter taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    /**
     * prefsProvider must be a Handler or the cast throws. post only queues the task, so execute
     * returns before the task runs.
     */
    @Override
    public void execute(Runnable runnable) {
        ((Handler) taskExecutor.prefsProvider).post(runnable);
    }
}
