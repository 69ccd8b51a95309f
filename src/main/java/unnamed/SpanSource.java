package unnamed;

/**
 * Source of the span provider's spans.
 */
public interface SpanSource {
}
