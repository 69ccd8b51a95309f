/*
 * verify hands the main-thread check to MainThread.ensureMainThread.
 */
package unnamed;

/**
 * Checks of the calling thread.
 */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws IllegalStateException off the main thread. */
    public static void verify() {
        MainThread.ensureMainThread();
    }
}
