/*
 * Walk step interface: getItem returns the current node, next the following one or null.
 */
package unnamed;

/**
 * One step of a layout-tree walk: the node it stands on, and the nodes it yields one by one.
 */
public interface NodeIterator {
    TreeNode getItem();

    /**
     * The next node, or null when there is none (yet).
     */
    TreeNode next();
}
