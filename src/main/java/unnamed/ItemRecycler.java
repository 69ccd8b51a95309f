/*
 * A list layout asks this for the view at each adapter position while it fills itself.
 */
package unnamed;

import android.view.View;

/**
 * Supplies a list layout with the view of an adapter position, reused or newly bound.
 */
public interface ItemRecycler {
    View getViewForPosition(int position);
}
