package unnamed;

/**
 * A node of a vector drawable's tree: a group or a path.
 */
public abstract class VectorNode {
}
