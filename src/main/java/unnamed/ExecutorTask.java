package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs posted runnables one at a time, in order, on the given executor. While it runs them the
 * executor's thread carries the suffix in its name. A RuntimeException thrown by a runnable goes
 * to onError and the next runnable still runs.
 */
public abstract class ExecutorTask {
    public final Executor executor;
    public final String suffix;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean draining;

    public ExecutorTask(Executor executor, String suffix) {
        this.executor = executor;
        this.suffix = suffix;
    }

    public abstract void onError(RuntimeException e);

    public final void post(Runnable runnable) {
        synchronized (pending) {
            pending.addLast(runnable);
            if (draining) {
                return;
            }
            draining = true;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                drain();
            }
        });
    }

    private void drain() {
        Thread thread = Thread.currentThread();
        String name = thread.getName();
        thread.setName(name + suffix);
        try {
            while (true) {
                Runnable next;
                synchronized (pending) {
                    next = pending.pollFirst();
                    if (next == null) {
                        draining = false;
                        return;
                    }
                }
                try {
                    next.run();
                } catch (RuntimeException e) {
                    onError(e);
                }
            }
        } finally {
            thread.setName(name);
        }
    }
}
