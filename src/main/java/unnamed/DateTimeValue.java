/*
 * Stores an instant together with a display zone. Comparison, equality and hashing use only the
 * instant, while toString also uses the zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A moment (milliseconds since the epoch) with the time zone it is shown in. Moments are ordered
 * and compared by the instant alone.
 */
public final class DateTimeValue implements Comparable {
    public final long timestampMillis;
    public final TimeZone timezone;

    public DateTimeValue(long timestampMillis, TimeZone timezone) {
        this.timestampMillis = timestampMillis;
        this.timezone = timezone;
    }

    @Override
    public int compareTo(Object other) {
        // The argument is cast, so comparing with anything other than a DateTimeValue throws
        // ClassCastException.
        return Long.compare(this.timestampMillis, ((DateTimeValue) other).timestampMillis);
    }

    @Override
    public boolean equals(Object obj) {
        // The zone is ignored here: the same instant in two zones is equal, even though toString
        // shows different clock times.
        return obj instanceof DateTimeValue && ((DateTimeValue) obj).timestampMillis == this.timestampMillis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.timestampMillis);
    }

    @Override
    public String toString() {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe and
        // must not be shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(this.timezone);
        return format.format(new Date(this.timestampMillis));
    }
}
