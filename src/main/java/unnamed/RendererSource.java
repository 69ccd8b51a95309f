package unnamed;

/**
 * A Renderer given to a TrackingRendererFactory as the one it delegates to.
 */
public interface RendererSource extends Renderer {
}
