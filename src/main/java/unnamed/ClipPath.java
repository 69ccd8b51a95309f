/*
 * Adds no state to VectorPath; the copy constructor leaves the whole copy to VectorPath.
 */
package unnamed;

/**
 * A vector path that clips the later siblings of its group instead of being painted.
 */
public final class ClipPath extends VectorPath {
    public ClipPath() {
    }

    public ClipPath(ClipPath copy) {
        super(copy);
    }
}
