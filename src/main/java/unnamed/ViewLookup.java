/*
 * Gives visibility checks a list's children by index, each child's decorated left and right edges,
 * and the list's scroll range.
 */
package unnamed;

import android.view.View;

/**
 * A list's children and their horizontal bounds, for checking which are visible.
 */
public interface ViewLookup {
    View getChildAt(int index);

    int getChildCount();

    int getDecoratedLeft(View view);

    int getDecoratedRight(View view);

    int getScrollRange();
}
