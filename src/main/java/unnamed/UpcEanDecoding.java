/*
 * Decodes UPC/EAN bars from a row of pixels by measuring run widths and comparing them with width
 * patterns. findGuardPattern slides along the row until a sequence of runs matches a guard.
 * decodeDigit measures runs with recordPattern and picks the closest digit pattern. Both rely on
 * patternMatchVariance, which scales a pattern to the measured width and rejects outliers; the
 * caller's counters array is scratch space and is overwritten.
 */
package unnamed;


import java.util.Arrays;

/** UPC/EAN row decoding: guard patterns and digits by bar-width variance. */
public final class UpcEanDecoding {
    /**
     * Threshold on the average deviation per pixel; a match must come strictly below it.
     */
    public static final float MAX_AVG_VARIANCE = 0.48f;
    /**
     * Per-run limit in module widths, multiplied by the measured module width before use.
     */
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    /** Bar widths of the digits 0-9 in the odd-parity (L) code. */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };

    /** L patterns for 0-9, then the even-parity (G) patterns, the L patterns reversed, as 10-19. */
    public static final int[][] digitPatterns = new int[20][];

    static {
        System.arraycopy(L_PATTERNS, 0, digitPatterns, 0, 10);
        // Index i holds L pattern i-10 reversed, so digit 1's {2,2,2,1} becomes {1,2,2,2} at index
        // 11, and a match at 10-19 is a G-coded digit i-10.
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversed = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversed[j] = widths[widths.length - j - 1];
            }
            digitPatterns[i] = reversed;
        }
    }

    private UpcEanDecoding() {
    }

    /** The [start, end) range of the first run of bars from rowOffset that matches pattern. */
    public static int[] findGuardPattern(BitRow row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters) throws NotFoundError {
        int width = row.size;
        // Skips ahead to the first pixel of the colour the pattern starts with.
        rowOffset = whiteFirst ? row.nextUnset(rowOffset) : row.nextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;
        // Counters must come in zeroed, because the first run's count is added to whatever
        // counters already holds.
        for (int x = rowOffset; x < width; x++) {
            // A pixel of the colour being counted lengthens the current run; a pixel of the other
            // colour closes it.
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                // The match is tested only once all runs of the pattern are measured, and the
                // returned end x is the first pixel past the last run.
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{patternStart, x};
                    }
                    // On a miss the window slides by one dark-light pair, so it still begins with
                    // the same colour. For a guard {1,1,1} with counters {4,1,1}, patternStart
                    // advances by 5, counters becomes {1,0,0}, and then {1,1,0} once the new run's
                    // first pixel is counted.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // Reaching the row end without a match throws, including when the pattern is cut off by
        // the edge.
        throw NotFoundError.INSTANCE;
    }

    /** The index in patterns of the digit at rowOffset; counters get its bar widths. */
    public static int decodeDigit(BitRow row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundError {
        recordPattern(row, rowOffset, counters);
        // Starting at the threshold means only variances below 0.48 qualify, and on equal variance
        // the lower index wins.
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        }
        throw NotFoundError.INSTANCE;
    }

    /** Fills counters with the widths of the runs starting at start. */
    public static void recordPattern(BitRow row, int start, int[] counters) throws NotFoundError {
        int numCounters = counters.length;
        Arrays.fill(counters, 0, numCounters, 0);
        int end = row.size;
        if (start >= end) {
            throw NotFoundError.INSTANCE;
        }
        // The first run takes the colour of the start pixel.
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                // Counting stops once a run beyond the last counter begins, leaving i on that
                // run's first pixel.
                if (++counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        // Succeeds when every counter was closed by a colour change, or when the last run reached
        // the row end; fewer runs before the end throw.
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw NotFoundError.INSTANCE;
        }
    }

    /** The average variance of the runs from the pattern, or infinity when one run is too far off. */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int total = 0;
        int patternLength = 0;
        // pattern must have at least counters.length entries, since it is indexed alongside
        // counters.
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Fewer pixels than modules would mean bars narrower than one pixel, which are rejected.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        // For counters {7,4,2,1} against {3,2,1,1}, a total of 14 over 7 modules gives 2 pixels
        // per module and a per-run limit of 1.4; the deviations 1,0,0,1 give a result of 2/14,
        // about 0.14.
        float unitBarWidth = (float) total / patternLength;
        maxIndividualVariance *= unitBarWidth;
        float totalVariance = 0.0f;
        for (int x = 0; x < counters.length; x++) {
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = Math.abs(counters[x] - scaledPattern);
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by the pixel total makes the result an average per pixel, independent of how
        // wide the symbol is printed.
        return totalVariance / total;
    }
}
