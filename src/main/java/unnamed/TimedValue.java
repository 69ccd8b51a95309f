/*
 * Pairs a value with a long time, both fixed at construction.
 */
package unnamed;

public final class TimedValue {
    public final long time;
    public final Object value;

    public TimedValue(long j, Object obj) {
        this.value = obj;
        this.time = j;
    }
}
