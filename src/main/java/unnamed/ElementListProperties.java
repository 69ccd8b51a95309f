/*
 * Adds an item list to the common node properties, storing the given list itself without copying
 * it.
 */
package unnamed;

import java.util.List;

/**
 * Properties of a node that holds a list of items.
 */
public class ElementListProperties extends ElementProperties {
    public final List items;

    public ElementListProperties(String id, Object transitionIn, Object transitionOut, Object transitionChange, List items) {
        super(id, transitionIn, transitionOut, transitionChange);
        this.items = items;
    }
}
