/*
 * Wraps one span source, fixed at construction.
 */
package unnamed;

/**
 * The application's provider of spans, over its source.
 */
public final class SpanProvider {
    public final SpanSource source;

    public SpanProvider(SpanSource source) {
        this.source = source;
    }
}
