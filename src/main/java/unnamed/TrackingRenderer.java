/*
 * Node that only records the render context, parent and factory it was created with; all three are
 * final and set once in the constructor.
 */
package unnamed;

/**
 * A node bound to the context and parent it was created for and to the factory that made it.
 */
public final class TrackingRenderer implements Node {
    public final RenderContext context;
    public final NodeParent parent;
    public final TrackingRendererFactory factory;

    public TrackingRenderer(RenderContext context, NodeParent parent, TrackingRendererFactory factory) {
        this.context = context;
        this.parent = parent;
        this.factory = factory;
    }
}
