/*
 * done is volatile, so other threads see the worker thread's write to it without a lock.
 */
package unnamed;

/**
 * A keyed task for PendingTaskQueue. done is set once the worker has run it, after which
 * submitting it again is ignored.
 */
public final class PendingTask {
    public final Object key;
    public volatile boolean done;

    public PendingTask(Object key) {
        this.key = key;
    }
}
