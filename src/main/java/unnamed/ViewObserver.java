/*
 * Callback that receives the event together with the timings built for it.
 */
package unnamed;

/**
 * Told the timings of a view's binding, measure, layout and draw.
 */
public interface ViewObserver {
    void onViewEvent(ViewEvent event, ViewTiming viewTiming);
}
