package unnamed;

import java.util.Iterator;

public final class PendingTaskQueue {
    public final pg4 worker;

    /**
     * The worker thread starts as soon as the queue is constructed.
     */
    public PendingTaskQueue(s10 source) {
        this.worker = new pg4(source);
        this.worker.start();
    }

    public final void submit(w5 task) {
        // A task whose key matches the worker's current one, or that has i set, is ignored.
        if (!en4.f(task.a, this.worker.c) && !task.i) {
            dj queue = this.worker.b;
            queue.b.lock();
            try {
                // Checked again under the lock, because the worker may have changed since the
                // unlocked check.
                if (en4.f(task.a, this.worker.c) || task.i) {
                    return;
                }
                dj pending = this.worker.b;
                pending.b.lock();
                try {
                    // Drop the first queued entry with the same key before queueing the new one.
                    Iterator iterator = pending.a.iterator();
                    while (iterator.hasNext()) {
                        if (en4.f(((og4) iterator.next()).b, task.a)) {
                            iterator.remove();
                            break;
                        }
                    }
                } finally {
                    pending.b.unlock();
                }
                // The replacement goes to the end of the queue with -1.
                this.worker.b.offer(new og4(task, -1));
            } finally {
                queue.b.unlock();
            }
        }
    }
}
