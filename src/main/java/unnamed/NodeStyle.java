package unnamed;

/**
 * Style passed to NodeFactory.create; TrackingRendererFactory does not use it.
 */
public interface NodeStyle {
}
