/*
 * GroupEntry holding a list of keys; toString prints that list, e.g. [a, b].
 */
package unnamed;

import java.util.ArrayList;

/**
 * A value held by several keys, in the order they were met.
 */
public final class MultiEntry extends GroupEntry {
    public final ArrayList keys;

    public MultiEntry(ArrayList keys) {
        this.keys = keys;
    }

    @Override
    public String toString() {
        return keys.toString();
    }
}
