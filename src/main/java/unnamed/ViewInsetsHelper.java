/*
 * Static wrapper that asks the platform to send window insets to the view again.
 */
package unnamed;

import android.view.View;

/** Window-insets calls on views. */
public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
