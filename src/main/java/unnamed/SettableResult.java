/*
 * One-shot result cell built on a latch of count 1. set and setException compete under the
 * object's lock; the first stores its outcome and counts down, and get waits for that.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** A future completed once, by set (a value) or setException; later completions are ignored. */
public final class SettableResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable failure;

    public synchronized boolean set(Object value) {
        // Checked under the lock, so exactly one of several concurrent completions wins and the
        // rest return false.
        if (done.getCount() == 0) {
            return false;
        }
        this.value = value;
        // Counted down after the field is written, so a thread returning from await sees the
        // stored value.
        done.countDown();
        return true;
    }

    public synchronized boolean setException(Throwable failure) {
        if (done.getCount() == 0) {
            return false;
        }
        this.failure = failure;
        done.countDown();
        return true;
    }

    public boolean isDone() {
        return done.getCount() == 0;
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        // A null failure completes the result like set(null), and get then returns null.
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
