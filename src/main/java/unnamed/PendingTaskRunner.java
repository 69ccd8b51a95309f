/*
 * A single callback, which the worker calls for each queued task not yet marked done.
 */
package unnamed;

/**
 * The work PendingTaskQueue's worker does for each task it takes, on the worker thread. index is
 * the position the task was queued with (-1 for a replacement).
 */
public interface PendingTaskRunner {
    void run(PendingTask task, int index);
}
