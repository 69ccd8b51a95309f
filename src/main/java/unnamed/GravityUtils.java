/*
 * Converts a div's alignments into an Android gravity value.
 */
package unnamed;

import android.view.Gravity;

/**
 * Gravity of a div's alignments. A null alignment gives start or top.
 */
public final class GravityUtils {
    private GravityUtils() {
    }

    /**
     * The horizontal and vertical gravities use separate bits, so OR combines them. Example: LEFT
     * with BOTTOM gives Gravity.LEFT | Gravity.BOTTOM.
     */
    public static int toGravity(HorizontalAlignment horizontal, VerticalAlignment vertical) {
        int h = Gravity.START;
        if (horizontal != null) {
            switch (horizontal) {
                case LEFT:
                    h = Gravity.LEFT;
                    break;
                case CENTER:
                    h = Gravity.CENTER_HORIZONTAL;
                    break;
                case RIGHT:
                    h = Gravity.RIGHT;
                    break;
                case END:
                    h = Gravity.END;
                    break;
                // START and any value not listed fall back to the start gravity.
                default:
                    h = Gravity.START;
            }
        }
        // Any vertical value other than CENTER or BOTTOM, null included, gives top.
        int v = Gravity.TOP;
        if (vertical == VerticalAlignment.CENTER) {
            v = Gravity.CENTER_VERTICAL;
        } else if (vertical == VerticalAlignment.BOTTOM) {
            v = Gravity.BOTTOM;
        }
        return h | v;
    }
}
