/*
 * Both fields start at zero, and callers update them directly without any locking.
 */
package unnamed;

/**
 * A running total of durations and how many were added.
 */
public final class Counter {
    public long sum;
    public int count;
}
