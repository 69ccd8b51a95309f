package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * First-in first-out queue of og4 entries guarded by the reentrant lock b; a is the backing
 * collection, read and changed only while b is held. take blocks until an entry is offered.
 */
public final class dj {
    public final ArrayDeque a = new ArrayDeque();
    public final ReentrantLock b = new ReentrantLock();
    private final Condition notEmpty = b.newCondition();

    public final void offer(og4 entry) {
        b.lock();
        try {
            a.addLast(entry);
            notEmpty.signal();
        } finally {
            b.unlock();
        }
    }

    public final og4 take() throws InterruptedException {
        b.lock();
        try {
            while (a.isEmpty()) {
                notEmpty.await();
            }
            return (og4) a.pollFirst();
        } finally {
            b.unlock();
        }
    }
}
