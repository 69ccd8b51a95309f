/*
 * Tracks a deadline for each key in a concurrent map, on the monotonic elapsed-realtime clock.
 * This class only records deadlines; it does not check or remove them.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * A store whose entries, named by key, expire: entries keeps each key's deadline.
 */
public final class ExpiringStore {
    public final Entries entries = new Entries();

    /** Deadlines by key, in elapsed-realtime milliseconds. */
    public static final class Entries {
        public final ConcurrentHashMap<String, Long> deadlines = new ConcurrentHashMap<>();

        /** The entry named key expires duration units from now. */
        public void expireAfter(long duration, String key, TimeUnit unit) {
            // A repeated key replaces its deadline. For example, 5 SECONDS at elapsed time 10000
            // ms stores 15000.
            deadlines.put(key, SystemClock.elapsedRealtime() + unit.toMillis(duration));
        }
    }
}
