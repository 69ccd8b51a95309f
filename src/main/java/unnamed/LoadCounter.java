package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts a preload's pending and failed loads. Once the visit is finished, the last load to end
 * reports the result to the callback.
 */
public final class LoadCounter {
    public final LoadCallback callback;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final AtomicInteger pending = new AtomicInteger(0);
    public final AtomicInteger failures = new AtomicInteger(0);

    public LoadCounter(LoadCallback callback) {
        this.callback = callback;
    }

    public void onStarted() {
        this.pending.incrementAndGet();
    }

    public void onEnded(boolean failed) {
        if (failed) {
            this.failures.incrementAndGet();
        }
        if (this.pending.decrementAndGet() == 0 && this.finished.get()) {
            this.callback.onFinished(this.failures.get() != 0);
        }
    }
}
