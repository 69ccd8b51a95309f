/*
 * An immutable wrapper around one untyped list, which it stores without copying.
 */
package unnamed;

import java.util.List;

/**
 * Holds a list of items.
 */
public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
