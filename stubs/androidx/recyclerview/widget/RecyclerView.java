// Stands in for AndroidX RecyclerView (AAR only): a scrolling list of item views laid out as a
// frame, whose child helper detaches children before removing them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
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
}
