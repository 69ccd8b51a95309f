package unnamed;

/**
 * A run that {@link CharSequenceSpan#compare} orders.
 */
public interface SpanRun {
}
