/*
 * Exposes Collections.emptyList() as EMPTY; the class cannot be instantiated.
 */
package unnamed;

/**
 * The shared empty read-only list.
 */
public final class EmptyListHolder {
    public static final java.util.List EMPTY = java.util.Collections.emptyList();

    private EmptyListHolder() {
    }
}
