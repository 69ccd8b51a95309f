/*
 * Exposes Collections.emptyMap() as EMPTY; the class cannot be instantiated.
 */
package unnamed;

/**
 * The shared empty read-only map.
 */
public final class EmptyMapHolder {
    public static final java.util.Map EMPTY = java.util.Collections.emptyMap();

    private EmptyMapHolder() {
    }
}
