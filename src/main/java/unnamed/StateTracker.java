/*
 * A single mutable, untyped field, changed directly by whoever holds the tracker.
 */
package unnamed;

/**
 * Holds the current state of a tracked constraint.
 */
public class StateTracker {
    public Object currentState;
}
