/*
 * Node factory that builds a TrackingRenderer from the render context, the parent and this
 * factory, whose delegate field holds the RendererSource passed at construction.
 */
package unnamed;

public final class TrackingRendererFactory implements NodeFactory {
   public final Renderer delegate;

   @Override
   public final Node create(RenderContext context, NodeStyle style, NodeParent parent) {
      return new TrackingRenderer(context, parent, this);
   }

   public TrackingRendererFactory(String tag, RendererSource factory) {
      super();
      this.delegate = factory;
   }
}
