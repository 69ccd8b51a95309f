/*
 * Holds the image region, the expected module size and a list of candidate patterns. confirmCenter
 * takes the three run lengths of a horizontal hit, computes its column centre, and verifies it
 * with crossCheckVertical, which counts runs up and down the image and applies the same size
 * tests. The list only grows: a hit matching a stored candidate yields an averaged mark, while a
 * new hit is stored and reported to the optional callback.
 */
package unnamed;

import com.google.zxing.ResultPointCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The search for a QR alignment pattern (1:1:1 black-white-black, one module each) inside a
 * region of the image. The row scan is driven by the caller; this checks runs and confirms a
 * centre by a vertical cross-check. Patterns seen once are kept as candidates; one seen twice is
 * confirmed.
 */
public final class AlignmentSearch {
    public final BitGrid image;
    /**
     * Starts with capacity 5; it grows as needed and is never cleared in this class.
     */
    public final List<AlignmentMark> candidates = new ArrayList<>(5);
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    /**
     * Reused by every vertical check, so one instance must not be used from two threads at once.
     */
    public final int[] crossCheckStateCount = new int[3];
    public final ResultPointCallback resultPointCallback;

    public AlignmentSearch(BitGrid image, int startX, int startY, int width, int height, float moduleSize, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.resultPointCallback = resultPointCallback;
    }

    private static float centerFromEnd(int[] stateCount, int end) {
        // end is the index just past the last run: with runs 4, 4, 4 ending at 20, the centre is
        // 20 - 4 - 2 = 14.
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    /** Whether each of the three runs is within half a module of the module size. */
    public boolean crossMatches(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            // A run that deviates by half a module or more fails: with size 4, a run of 5 passes
            // and a run of 6 fails.
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        int maxI = image.height;
        int[] stateCount = crossCheckStateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;
        int i = startI;
        // stateCount[1] collects the set run through startI, first upward here, then downward from
        // startI + 1.
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        // Reaching the top edge while still in the set run means the pattern is not bounded, so
        // the check fails.
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        i = startI + 1;
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        // Likewise, reaching the bottom edge in the set run fails; the outer unset runs stop only
        // at their count limit.
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        // Rejects a vertical total that differs by 40% or more from the horizontal one: with 12
        // horizontally, 16 passes and 17 fails.
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        return crossMatches(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }

    /**
     * Checks a horizontal hit ending at column x of row y vertically. Returns the pattern when it
     * matches one seen before; a first sighting is recorded as a candidate and null is returned.
     */
    public AlignmentMark confirmCenter(int y, int x, int[] stateCount) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, x);
        // The centre column is truncated to an int, and 2 * stateCount[1] caps each vertical run.
        float centerI = crossCheckVertical(y, (int) centerJ, 2 * stateCount[1], stateCountTotal);
        if (!Float.isNaN(centerI)) {
            float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            for (AlignmentMark center : candidates) {
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    // A match returns the averaged mark but leaves the stored candidate unchanged.
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }
            AlignmentMark point = new AlignmentMark(centerJ, centerI, estimatedModuleSize);
            candidates.add(point);
            if (resultPointCallback != null) {
                resultPointCallback.foundPossibleResultPoint(point);
            }
        }
        return null;
    }
}
