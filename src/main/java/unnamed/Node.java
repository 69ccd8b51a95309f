package unnamed;

/**
 * An element that a NodeFactory creates. No caller reads any member of it.
 */
public interface Node {
}
