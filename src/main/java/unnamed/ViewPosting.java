/*
 * Static wrapper that runs the action on the UI thread at the view's next animation frame.
 */
package unnamed;

import android.view.View;

/**
 * Posts work to a view's next animation frame.
 */
public final class ViewPosting {
    private ViewPosting() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
