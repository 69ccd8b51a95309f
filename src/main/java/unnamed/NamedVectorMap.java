/*
 * HashMap from node name to vector drawable node; the second constructor presizes it.
 */
package unnamed;

import java.util.HashMap;

/**
 * Named nodes of a vector drawable (groups, paths, the renderer itself) by name.
 */
public final class NamedVectorMap extends HashMap<String, Object> {
    public NamedVectorMap() {
        super();
    }

    public NamedVectorMap(int capacity) {
        super(capacity);
    }
}
