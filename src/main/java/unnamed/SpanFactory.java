/*
 * One callback that turns a configuration and render props into a span.
 */
package unnamed;

/**
 * Makes the span of one node type from the configuration and the render props.
 */
public interface SpanFactory {
    Object createSpan(DivStorageHelper configuration, RenderProps props);
}
