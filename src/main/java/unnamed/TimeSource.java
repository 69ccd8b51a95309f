/*
 * Wraps an instant in epoch milliseconds; TIME_ZONE is a shared UTC zone for code that formats it.
 */
package unnamed;

import java.util.TimeZone;

/**
 * A point in time in milliseconds since the epoch, read in the zone TIME_ZONE (UTC).
 */
public final class TimeSource {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("UTC");

    public final long millis;

    public TimeSource(long millis) {
        this.millis = millis;
    }
}
