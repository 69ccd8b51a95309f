/*
 * The single output point for every message LogBuffer.log prints.
 */
package unnamed;

/**
 * Receives every message LogBuffer.log prints, with its priority and tag.
 */
public interface LogSink {
    void log(int priority, String tag, String message);
}
