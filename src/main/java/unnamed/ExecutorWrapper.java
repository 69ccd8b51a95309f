package unnamed;

import java.util.concurrent.Executor;

/**
 * kind 0 hands off to the shared executor, kind 1 posts the task to the main thread, and any other kind runs
 * it on the calling thread.
 */
public final class ExecutorWrapper implements Executor {
    public final int kind;

    @Override
    public void execute(Runnable runnable) {
        switch(kind) {
            case 0:
                ServiceLocator.getInstance().executors.executor.execute(runnable);
                break;
            case 1:
                post(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }

    private final void post(Runnable runnable) {
        ServiceLocator.getInstance().executors.postToMainThread(runnable);
    }

    public ExecutorWrapper(int kind) {
        this.kind = kind;
    }
}
