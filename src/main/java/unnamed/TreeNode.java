/*
 * Pairs a layout element with the expression resolver that reads its values; both are fixed at
 * construction.
 */
package unnamed;

/**
 * A layout node with the resolver its values are read with.
 */
public class TreeNode {
    public final Element element;
    public final ExpressionResolver resolver;

    public TreeNode(Element element, ExpressionResolver resolver) {
        this.element = element;
        this.resolver = resolver;
    }
}
