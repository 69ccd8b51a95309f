package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * kind 0 hands off to the shared executor, kind 1 posts the task to the main thread, kind 3 (built on a
 * service) runs the tasks one after another on the service, and any other kind runs it on the calling
 * thread.
 */
public final class ExecutorWrapper implements Executor {
    public final int kind;
    public final ExecutorService service;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    @Override
    public void execute(Runnable runnable) {
        switch(kind) {
            case 0:
                ServiceLocator.getInstance().executors.executor.execute(runnable);
                break;
            case 1:
                post(runnable);
                break;
            case 3:
                synchronized (tasks) {
                    tasks.add(() -> {
                        try {
                            runnable.run();
                        } finally {
                            scheduleNext();
                        }
                    });
                    if (active == null) {
                        scheduleNext();
                    }
                }
                break;
            default:
                runnable.run();
                break;
        }
    }

    private final void post(Runnable runnable) {
        ServiceLocator.getInstance().executors.postToMainThread(runnable);
    }

    private void scheduleNext() {
        synchronized (tasks) {
            active = tasks.poll();
            if (active != null) {
                service.execute(active);
            }
        }
    }

    public ExecutorWrapper(int kind) {
        this.kind = kind;
        this.service = null;
    }

    public ExecutorWrapper(ExecutorService service) {
        this.kind = 3;
        this.service = service;
    }
}
