/*
 * Immutable durations of one view's measure, layout and draw passes, in nanoseconds as ViewHost
 * records them.
 */
package unnamed;

/**
 * How long a view took to measure, lay out and draw.
 */
public final class ViewTiming {
    public final long measure;
    public final long layout;
    public final long draw;

    public ViewTiming(long measure, long layout, long draw) {
        this.measure = measure;
        this.layout = layout;
        this.draw = draw;
    }
}
