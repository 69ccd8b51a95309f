package unnamed;

/**
 * The context a TrackingRenderer is created in.
 */
public interface RenderContext {
}
