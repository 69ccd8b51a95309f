// Stand-in for androidx.recyclerview's RecyclerView (AAR only): the list view group whose child
// helper detaches children before removing them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /** Tells the list that child is leaving it (before it is removed). */
    public void dispatchChildDetached(View child) {
        onChildDetachedFromWindow(child);
    }

    /** Called when a child leaves the list; subclasses override it. */
    public void onChildDetachedFromWindow(View child) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
