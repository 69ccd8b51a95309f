/*
 * Callback that fills the pool; every call yields one view.
 */
package unnamed;

import android.view.View;

/**
 * Makes a new view of one kind for the view pool.
 */
public interface ViewSource {
    View createView();
}
