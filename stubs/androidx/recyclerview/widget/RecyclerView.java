// Stands in for AndroidX RecyclerView (AAR only): a scrolling list of item views laid out as a frame.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public RecyclerView(Context context) {
        super(context);
    }
}
