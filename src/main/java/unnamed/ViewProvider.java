/*
 * Implementers return whether the view was actually dismissed.
 */
package unnamed;

import android.view.View;

/**
 * The accessibility dismiss action of a swipe-dismissable view.
 */
public interface ViewProvider {
    boolean dismissView(View view);
}
