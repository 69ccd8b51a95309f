/*
 * Builds a new empty container on each construct call, choosing it by the kind fixed at
 * construction.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * New empty containers by kind: 3 ConcurrentHashMap, 4 LinkedHashMap, 5 TreeSet, 6 ArrayDeque,
 * 7 ConcurrentSkipListMap.
 */
public final class StandardContainerFactory implements ObjectFactory {
    public final int kind;

    public StandardContainerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 3:
                // ConcurrentHashMap rejects null keys and null values.
                return new ConcurrentHashMap<>();
            case 4:
                return new LinkedHashMap<>();
            case 5:
                // TreeSet and ConcurrentSkipListMap sort by natural order, so their elements or
                // keys must be Comparable.
                return new TreeSet<>();
            case 6:
                return new ArrayDeque<>();
            case 7:
                return new ConcurrentSkipListMap<>();
            default:
                // Kinds outside 3 to 7, such as 0, fail on every construct call rather than at
                // construction.
                throw new IllegalStateException("Unknown container kind " + kind);
        }
    }
}
