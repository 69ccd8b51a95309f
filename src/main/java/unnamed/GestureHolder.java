/*
 * Keeps the single gesture detector of a view so touch handling can reach it.
 */
package unnamed;

import android.view.GestureDetector;

/**
 * Holds the gesture detector that a view's touches are fed to.
 */
public final class GestureHolder {
    public final GestureDetector detector;

    public GestureHolder(GestureDetector detector) {
        this.detector = detector;
    }
}
