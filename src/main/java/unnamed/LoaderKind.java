/*
 * Wraps a single integer that tells loader variants apart.
 */
package unnamed;

/**
 * Identifies a loader variant.
 */
public class LoaderKind {
    public final int kind;

    public LoaderKind(int kind) {
        this.kind = kind;
    }
}
