/*
 * Creates a fresh empty container on every construct call, choosing its type from the kind fixed
 * at construction. Callers that share one factory therefore never share a container. An
 * unsupported kind is not rejected when the factory is built. It throws IllegalStateException
 * naming the kind only when construct runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;

/**
 * New empty containers by kind: 3 TreeMap, 4 LinkedHashMap (string keys, insertion order),
 * 5 LinkedHashSet, 6 ArrayList.
 */
public final class OrderedContainerFactory implements ObjectFactory {
    public final int kind;

    public OrderedContainerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 3:
                // No comparator is given, so keys are kept in natural order and must be mutually
                // Comparable.
                return new TreeMap<>();
            case 4:
                return new LinkedHashMap<String, Object>();
            case 5:
                return new LinkedHashSet<>();
            case 6:
                return new ArrayList<>();
            default:
                throw new IllegalStateException("Unknown container kind " + kind);
        }
    }
}
