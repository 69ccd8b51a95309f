/*
 * The callbacks receive the thread doing the work, before the work and after it.
 */
package unnamed;

/**
 * Told by a ListenerThread, on that thread, before its work starts and after it ends.
 */
public interface ThreadListener {
    void beforeWork(Thread thread);

    void afterWork(Thread thread);
}
