/*
 * Nodes form a tree through two links: a node's children are reached by starting at firstChild and
 * following next. accept passes the node to the visitor's dispatchMutation.
 */
package unnamed;

/**
 * A node of a parsed markup tree: its first child and next sibling. Subclasses are the node types
 * the visitor's handlers and span factories are keyed by.
 */
public class MarkupNode {
    /**
     * Null when the node has no children.
     */
    public MarkupNode firstChild;
    public MarkupNode next;

    public void accept(DivStorageHelper visitor) {
        visitor.dispatchMutation(this);
    }
}
