/*
 * Loops on the queue until take is interrupted, which ends the thread. The thread is a daemon, so
 * it does not keep the JVM running.
 */
package unnamed;

/**
 * PendingTaskQueue's worker thread: takes entries from the queue in order and hands each task
 * that is not yet done to the runner, with currentKey holding the key of the task being run (null
 * between tasks). A task is marked done once it has run.
 */
public final class PendingTaskWorker extends Thread {
    public final PendingTaskRunner runner;
    public final PendingTaskEntryQueue queue = new PendingTaskEntryQueue();
    public volatile Object currentKey;

    public PendingTaskWorker(PendingTaskRunner runner) {
        super("PendingTaskQueue");
        setDaemon(true);
        this.runner = runner;
    }

    @Override
    public void run() {
        while (true) {
            PendingTaskEntry entry;
            try {
                // Blocks while the queue is empty; an interrupt here returns from run and ends the
                // thread.
                entry = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            this.currentKey = entry.key;
            try {
                // A task queued twice runs only once, because its later entry sees done already
                // set.
                if (!entry.task.done) {
                    runner.run(entry.task, entry.index);
                    // done stays false if runner throws; the exception then leaves run and ends
                    // the thread.
                    entry.task.done = true;
                }
            } finally {
                // Being in finally, this clears currentKey between tasks even when run throws.
                this.currentKey = null;
            }
        }
    }
}
