/*
 * A mutable two-slot holder with a fixed kind, refilled in place before each use.
 */
package unnamed;

/**
 * A reusable pair of values, as a map key that is filled before each lookup.
 */
public final class TempPair {
    public final int kind;
    public Object first;
    public Object second;

    public TempPair(int kind) {
        this.kind = kind;
    }
}
