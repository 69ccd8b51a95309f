package unnamed;

import java.util.Iterator;

public final class PendingTaskQueue {
    public final PendingTaskWorker worker;

    /**
     * The worker thread starts as soon as the queue is constructed.
     */
    public PendingTaskQueue(PendingTaskRunner runner) {
        this.worker = new PendingTaskWorker(runner);
        this.worker.start();
    }

    public final void submit(PendingTask task) {
        // A task whose key matches the worker's current one, or that is done, is ignored.
        if (!Objects.areEqual(task.key, this.worker.currentKey) && !task.done) {
            PendingTaskEntryQueue queue = this.worker.queue;
            queue.lock.lock();
            try {
                // Checked again under the lock, because the worker may have changed since the
                // unlocked check.
                if (Objects.areEqual(task.key, this.worker.currentKey) || task.done) {
                    return;
                }
                PendingTaskEntryQueue pending = this.worker.queue;
                pending.lock.lock();
                try {
                    // Drop the first queued entry with the same key before queueing the new one.
                    Iterator iterator = pending.entries.iterator();
                    while (iterator.hasNext()) {
                        if (Objects.areEqual(((PendingTaskEntry) iterator.next()).key, task.key)) {
                            iterator.remove();
                            break;
                        }
                    }
                } finally {
                    pending.lock.unlock();
                }
                // The replacement goes to the end of the queue with -1.
                this.worker.queue.offer(new PendingTaskEntry(task, -1));
            } finally {
                queue.lock.unlock();
            }
        }
    }
}
