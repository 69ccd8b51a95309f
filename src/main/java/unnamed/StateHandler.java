/*
 * A single callback, runTransition, that takes no arguments and returns nothing.
 */
package unnamed;

/**
 * Told when a state div switches to another state: it runs the transition of the change.
 */
public interface StateHandler {
    void runTransition();
}
