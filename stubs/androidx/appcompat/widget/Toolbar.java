// Stands in for AndroidX AppCompat's Toolbar (AAR only): an action bar row laid out as a frame.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    public Toolbar(Context context) {
        // AppCompat's Toolbar extends ViewGroup, not FrameLayout.
        super(context);
    }
}
