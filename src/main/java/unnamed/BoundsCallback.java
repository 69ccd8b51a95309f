/*
 * Gives a bounds check its positions along one axis: the parent's start and end, and each child's
 * start and end by index.
 */
package unnamed;

import android.view.View;

/**
 * The parent and children a bounds check measures along one axis.
 */
public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
