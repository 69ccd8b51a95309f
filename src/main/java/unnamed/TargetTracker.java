/*
 * Holds a synchronized set of targets: weak mode uses a WeakHashMap-backed set whose entries
 * vanish once collected, strong mode a LinkedHashSet that keeps insertion order.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the targets of running loads. Strong (weak false) keeps them reachable while they load,
 * as the engine itself only holds them weakly.
 */
public final class TargetTracker {
    public final Set targets;

    public TargetTracker(int initialCapacity, boolean weak) {
        this.targets = Collections.synchronizedSet(weak
                ? Collections.newSetFromMap(new WeakHashMap(initialCapacity))
                : new LinkedHashSet(initialCapacity));
    }
}
