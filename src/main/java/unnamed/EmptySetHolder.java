/*
 * Exposes Collections.emptySet() as EMPTY; the class cannot be instantiated.
 */
package unnamed;

/**
 * The shared empty read-only set.
 */
public final class EmptySetHolder {
    public static final java.util.Set EMPTY = java.util.Collections.emptySet();

    private EmptySetHolder() {
    }
}
