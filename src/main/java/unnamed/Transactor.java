/*
 * Declares a single operation that takes a client and a task source, both untyped.
 */
package unnamed;

/**
 * A call on a connected service client that completes a task source.
 */
public interface Transactor {
    void sendTelemetry(Object client, Object taskSource);
}
