/*
 * check asks MainThread.ensureMainThread to verify the calling thread. enabled is volatile, so a
 * change to it is seen by every thread.
 */
package unnamed;

/**
 * Optional runtime checks: when enabled, check throws IllegalStateException off the main thread.
 */
public final class RuntimeChecks {
    public static volatile boolean enabled;

    private RuntimeChecks() {
    }

    public static void check() {
        MainThread.ensureMainThread();
    }
}
