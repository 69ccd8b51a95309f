/*
 * Holds the two views of the sheet: the ScrollView root and the TextView that the timings are
 * written to.
 */
package unnamed;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The views of the render-time sheet: its scrolling root and the text listing the timings.
 */
public final class RenderTimeBinding {
    public final ScrollView root;
    public final TextView renderTime;

    public RenderTimeBinding(ScrollView root, TextView renderTime) {
        this.root = root;
        this.renderTime = renderTime;
    }
}
