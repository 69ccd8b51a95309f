/*
 * Holds the shared tallies for one preload together with the callback that will hear its result.
 * All three tallies are atomic, so any thread can update them without a lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts a preload's pending and failed loads; the preload reads them once its visit is finished.
 */
public final class LoadCounter {
    public final LoadCallback callback;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final AtomicInteger pending = new AtomicInteger(0);
    public final AtomicInteger failures = new AtomicInteger(0);

    public LoadCounter(LoadCallback callback) {
        this.callback = callback;
    }
}
