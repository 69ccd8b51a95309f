/*
 * Immutable pool constants that carry only whether pooling is on, fixed at construction.
 */
package unnamed;

/**
 * The pool constants of a component, with whether pooling is on.
 */
public final class PoolSwitch implements PoolConstants {
    public final boolean enabled;

    public PoolSwitch(boolean enabled) {
        this.enabled = enabled;
    }
}
