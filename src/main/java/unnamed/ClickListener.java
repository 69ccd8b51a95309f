/*
 * Holds its kind and the object it serves; only the vsync fields change after construction.
 */
package unnamed;

import android.view.Display;

/**
 * A merged listener: kind selects the role; loader is what it serves. As a display listener it
 * takes the vsync period from the display's refresh rate.
 */
public final class ClickListener {
    public final int kind;
    public final Object loader;
    /**
     * Long.MIN_VALUE + 1, the same unset value CeaReader uses; both fields start unset.
     */
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;

    public ClickListener(int kind, Object loader) {
        this.kind = kind;
        this.loader = loader;
    }

    /** Without a display the vsync period stays unset; the offset is 80% of the period. */
    public void setDisplay(Display display) {
        if (display != null) {
            // Example: a refresh rate of 50 gives 20,000,000 ns and an offset of 16,000,000 ns;
            // multiplying before dividing by 100 keeps the integer result exact.
            vsyncDurationNs = (long) (1_000_000_000L / display.getRefreshRate());
            vsyncOffsetNs = vsyncDurationNs * 80 / 100;
        } else {
            // A null display resets both fields to unset rather than keeping values from an
            // earlier display.
            vsyncDurationNs = -9223372036854775807L;
            vsyncOffsetNs = -9223372036854775807L;
        }
    }
}
