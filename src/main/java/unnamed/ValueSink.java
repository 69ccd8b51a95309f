/*
 * Single-method receiver for a delivered value.
 */
package unnamed;

/**
 * Takes a delivered value.
 */
public interface ValueSink {
    void deliver(Object value);
}
