/*
 * Copies task.key at construction; the worker publishes this same reference as its currentKey.
 */
package unnamed;

/**
 * A queued entry of PendingTaskQueue: a task, its key and its index.
 */
public final class PendingTaskEntry {
    public final PendingTask task;
    public final Object key;
    public final int index;

    public PendingTaskEntry(PendingTask task, int index) {
        this.task = task;
        this.key = task.key;
        this.index = index;
    }
}
