/*
 * Static wrapper that shifts a view horizontally by an offset in pixels.
 */
package unnamed;

import android.view.View;

/**
 * View calls.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
