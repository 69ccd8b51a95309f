/*
 * Static wrapper for View.isLaidOut, which is false until the view's first layout after it is
 * attached.
 */
package unnamed;

import android.view.View;

/**
 * Whether a view has been laid out since it was last attached.
 */
public final class ViewLayoutState {
    private ViewLayoutState() {
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
