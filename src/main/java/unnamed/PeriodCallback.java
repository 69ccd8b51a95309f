/*
 * Adds a prepared notification to LoadCallback and narrows its untyped continue-loading call to
 * periods.
 */
package unnamed;

/**
 * Told when a period is prepared and when it wants to continue loading.
 */
public interface PeriodCallback extends LoadCallback {
    void onPrepared(PlaybackPeriod period);

    void onContinueLoadingRequested(LoadablePeriod source);

    /** The LoadCallback call reaches the period form. */
    @Override
    default void onContinueLoadingRequested(Object source) {
        // The cast throws ClassCastException when the source is not a LoadablePeriod.
        onContinueLoadingRequested((LoadablePeriod) source);
    }
}
