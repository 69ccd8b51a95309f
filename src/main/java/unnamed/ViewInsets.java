/*
 * Calls a view's inset handling and keeps the wrapper when nothing changed. If the platform
 * returns insets equal to the ones passed in, the same wrapper object is returned; otherwise a new
 * wrapper is made. Comparing the result with the argument by reference therefore tells whether the
 * insets changed.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets calls on views.
 */
public final class ViewInsets {
    private ViewInsets() {
    }

    /** The view's own handling of the insets (padding for fitsSystemWindows), not its listener's. */
    public static WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        WindowInsets result = view.onApplyWindowInsets(insets.impl);
        // The comparison uses equals, not identity, so a new but equal WindowInsets still gives
        // back the original wrapper.
        return result.equals(insets.impl) ? insets : new WindowInsetsWrapper(result);
    }

    /** Dispatches the insets to the view (its listener, or its own handling) and its children. */
    public static WindowInsetsWrapper dispatchApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        WindowInsets result = view.dispatchApplyWindowInsets(insets.impl);
        return result.equals(insets.impl) ? insets : new WindowInsetsWrapper(result);
    }
}
