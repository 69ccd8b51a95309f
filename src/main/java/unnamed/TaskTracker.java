/*
 * Serialises runnables on an executor: tasks queue in FIFO order and active holds the one handed
 * on.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs queued tasks one after another on an executor: when one is done the next is handed on.
 */
public class TaskTracker {
    public final Executor executor;
    public final ArrayDeque tasks = new ArrayDeque();
    public Runnable active;

    public TaskTracker(Executor executor) {
        this.executor = executor;
    }

    public synchronized void onTaskDone() {
        // An empty queue sets active to null, marking nothing running.
        Runnable next = (Runnable) this.tasks.poll();
        this.active = next;
        if (next != null) {
            this.executor.execute(next);
        }
    }
}
