/*
 * Declaration order defines each ordinal, so compareTo tells whether one state is at least
 * another.
 */
package unnamed;

/**
 * Lifecycle states in order, from destroyed up to resumed.
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
