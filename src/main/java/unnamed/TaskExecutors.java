/*
 * Holds a fixed pool of four threads named disk_io_0, disk_io_1 and onward for background work,
 * and posts runnables to the main thread through MainThread's handler.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared executors: a pool of four background threads for disk and other blocking work, and
 * posting to the main thread.
 */
public final class TaskExecutors {
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
        // Shared by all threads this factory makes, so each name gets a distinct number.
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName("disk_io_" + count.getAndIncrement());
            return thread;
        }
    });

    public final void postToMainThread(Runnable runnable) {
        MainThread.handler.post(runnable);
    }
}
