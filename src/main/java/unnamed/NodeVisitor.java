/*
 * Callback that renders one MarkupNode, given the DivStorageHelper that carries the output.
 */
package unnamed;

/**
 * Renders one node type into the visitor's text.
 */
public interface NodeVisitor {
    void visit(DivStorageHelper visitor, MarkupNode node);
}
