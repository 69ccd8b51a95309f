/*
 * Implementations act on the object passed to execute and return nothing.
 */
package unnamed;

/**
 * An operation run on one object handed to it, such as an event dispatched to a listener.
 */
public interface EventConsumer {
    void execute(Object obj);
}
