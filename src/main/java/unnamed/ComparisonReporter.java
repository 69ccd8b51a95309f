/*
 * Each no-argument method stands for one reason the old data cannot be reused; none returns a
 * value, so an implementation only records or reacts.
 */
package unnamed;

/**
 * Told why new layout data cannot replace the old in place.
 */
public interface ComparisonReporter {
    void onOldDataMissing();

    void onStateMissing();

    void onElementTypeChanged();

    void onItemCountChanged();

    void onIdChanged();

    void onCustomTypeChanged();

    void onOrientationChanged();

    void onWrapModeChanged();
}
