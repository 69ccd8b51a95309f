/*
 * offer and take both hold the lock. offer appends an entry and signals one waiter, and take waits
 * on the condition while the deque is empty.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * First-in first-out queue of PendingTaskEntry entries guarded by the reentrant lock; entries is
 * the backing collection, read and changed only while the lock is held. take blocks until an
 * entry is offered.
 */
public final class PendingTaskEntryQueue {
    /**
     * This is a raw type, so take casts what it polls, and anything added here other than through
     * offer must be a PendingTaskEntry.
     */
    public final ArrayDeque entries = new ArrayDeque();
    public final ReentrantLock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();

    public final void offer(PendingTaskEntry entry) {
        lock.lock();
        try {
            entries.addLast(entry);
            // Waking one waiting take is enough, because each offer adds exactly one entry.
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }

    public final PendingTaskEntry take() throws InterruptedException {
        lock.lock();
        try {
            // The loop checks again after waking, which covers spurious wakeups and another taker
            // emptying the deque first.
            while (entries.isEmpty()) {
                notEmpty.await();
            }
            return (PendingTaskEntry) entries.pollFirst();
        } finally {
            lock.unlock();
        }
    }
}
