/*
 * Gives layout code one axis-neutral vocabulary: each subclass maps start, end and size to
 * horizontal or vertical coordinates.
 */
package unnamed;

import android.view.View;

/**
 * Measures children and padding along a layout's orientation.
 */
public abstract class LayoutOrientationHelper {
    /** The start of the view including its decorations and margins. */
    public abstract int getDecoratedStart(View view);

    /** The end of the view including its decorations and margins. */
    public abstract int getDecoratedEnd(View view);

    /** The size of the view including its decorations and margins. */
    public abstract int getDecoratedMeasurement(View view);

    /**
     * The first usable coordinate after the start padding.
     */
    public abstract int getStartAfterPadding();

    /**
     * The last usable coordinate before the end padding.
     */
    public abstract int getEndAfterPadding();

    /** How much the total space changed since the last layout. */
    public abstract int getTotalSpaceChange();
}
