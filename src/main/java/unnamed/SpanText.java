package unnamed;

/**
 * A text that {@link CharSequenceSpan#moveTo} moves between.
 */
public interface SpanText {
}
