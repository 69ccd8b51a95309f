/*
 * Pairs a reentrant lock with a counter; this class neither changes nor guards interestedThreads.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A per-key disk-cache write lock with the count of threads interested in it. */
public final class KeyLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
