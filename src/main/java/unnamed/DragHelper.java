/*
 * Settles a captured view toward the scroller's target, moving it each frame until the scroller
 * stops. Callers start the scroller and set dragState to settling, then call continueSettling
 * every frame while it returns true.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

/**
 * Moves a captured view toward a settle position, one animation frame at a time.
 */
public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    public final OverScroller scroller;
    public View capturedView;
    public int dragState = STATE_IDLE;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    /**
     * Moves the view to the scroller's current position; true while settling goes on.
     */
    public boolean continueSettling() {
        if (this.dragState == STATE_SETTLING) {
            boolean keepGoing = this.scroller.computeScrollOffset();
            int x = this.scroller.getCurrX();
            int y = this.scroller.getCurrY();
            // Offsets are the gap between the scroller and the view's current edge: scroller x 120
            // with left 100 moves the view 20.
            int dx = x - this.capturedView.getLeft();
            int dy = y - this.capturedView.getTop();
            if (dx != 0) {
                this.capturedView.offsetLeftAndRight(dx);
            }
            if (dy != 0) {
                this.capturedView.offsetTopAndBottom(dy);
            }
            // Once the view sits on the final position, the animation is aborted at once instead
            // of running out its remaining time.
            if (keepGoing && x == this.scroller.getFinalX() && y == this.scroller.getFinalY()) {
                this.scroller.abortAnimation();
                keepGoing = false;
            }
            if (!keepGoing) {
                this.dragState = STATE_IDLE;
            }
        }
        // Returns false at once when the helper is not settling.
        return this.dragState == STATE_SETTLING;
    }
}
