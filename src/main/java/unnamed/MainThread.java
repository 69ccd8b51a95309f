/*
 * Static helpers for the main thread. The handler is built once when the class is loaded.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread: a handler that posts to it, and checks of the calling thread.
 */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static Handler handler() {
        return handler;
    }

    public static boolean isCurrent() {
        // A thread that has no looper gets null from myLooper, so the check returns false there.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Throws IllegalStateException when called off the main thread.
     */
    public static void ensureMainThread() {
        if (!isCurrent()) {
            // The message names the offending thread, which helps trace which caller ran off the
            // main thread.
            throw new IllegalStateException("Must be called on the main thread, was " + Thread.currentThread().getName());
        }
    }
}
