/*
 * A single-method factory that builds a Node from a render context, a style and a parent.
 */
package unnamed;

public interface NodeFactory {
    Node create(RenderContext context, NodeStyle style, NodeParent parent);
}
