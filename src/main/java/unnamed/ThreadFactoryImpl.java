/*
 * Each new thread first lowers its own priority to background, which has to happen on that thread,
 * and then runs the task; every thread gets the same fixed name.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the worker threads of a loader pool. Kind 2 makes background-priority threads named
 * "Picasso-Idle" until they run a task.
 */
public final class ThreadFactoryImpl implements ThreadFactory {
    public final int kind;

    public ThreadFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "Picasso-Idle");
    }
}
