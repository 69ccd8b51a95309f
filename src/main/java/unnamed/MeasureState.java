/*
 * Holds one reusable PathMeasure instead of creating a new one per measurement.
 */
package unnamed;

import android.graphics.PathMeasure;

/**
 * Path measuring state shared by the path builders of one thread.
 */
public final class MeasureState {
    public final PathMeasure measure = new PathMeasure();
}
