/*
 * Callers fill in a child's bounds, its parent's bounds and a flag mask, then ask matches whether
 * all four comparisons fall within the allowed results.
 */
package unnamed;

/**
 * A child's and its parent's bounds plus the flags a check accepts. flags holds four 3-bit groups:
 * child start vs parent start (bits 0-2), child start vs parent end (4-6), child end vs parent
 * start (8-10) and child end vs parent end (12-14); in each group bit 1 means greater, 2 equal,
 * 4 less. A group with no bit set is not checked.
 */
public final class BoundsCheckState {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        if (x == y) {
            return 2;
        }
        return 4;
    }

    /**
     * Example with shift 4: flags 0x20 allows only equal in that group, so childStart 10 against
     * parentEnd 10 gives compare 2, shifted to 0x20, which matches; childStart 9 gives 4, shifted
     * to 0x40, which does not.
     */
    private boolean groupMatches(int shift, int x, int y) {
        if ((flags & (7 << shift)) == 0) {
            return true;
        }
        return (flags & (compare(x, y) << shift)) != 0;
    }

    public boolean matches() {
        return groupMatches(0, childStart, parentStart)
                && groupMatches(4, childStart, parentEnd)
                && groupMatches(8, childEnd, parentStart)
                && groupMatches(12, childEnd, parentEnd);
    }
}
