/*
 * Listeners wait in FIFO order. flush drains them one at a time and calls each outside the lock,
 * so a listener can add more.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

/**
 * The listeners waiting for a task; flush hands the finished task to each once.
 */
public class ListenerQueue {
    /**
     * Told when the task it waits for is finished.
     */
    public interface Listener {
        void onComplete(Task task);
    }

    public final Object lock = new Object();
    public ArrayDeque queue;
    public boolean flushing;

    public void add(Listener listener) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(listener);
        }
    }

    public void flush(Task task) {
        synchronized (this.lock) {
            // No queue means no listener was ever added. The flushing flag stops a second or
            // nested flush from running while one is draining.
            if (this.queue == null || this.flushing) {
                return;
            }
            this.flushing = true;
        }
        while (true) {
            Listener listener;
            synchronized (this.lock) {
                listener = (Listener) this.queue.poll();
                if (listener == null) {
                    // The flag is cleared under the lock in the same step that finds the queue
                    // empty, so a later add is picked up by the next flush.
                    this.flushing = false;
                    return;
                }
            }
            // The listener is called without the lock held; a listener added meanwhile is
            // delivered in this same loop.
            listener.onComplete(task);
        }
    }
}
