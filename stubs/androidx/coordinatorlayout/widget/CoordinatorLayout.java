// Stand-in for androidx.coordinatorlayout:coordinatorlayout CoordinatorLayout (AAR only).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The layout that LayoutBehavior's hooks name. The app builds none, so it only lays nothing out.
 */
public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Places no children; CoordinatorLayout itself lays them out.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
