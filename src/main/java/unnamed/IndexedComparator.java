/*
 * Sorts cue entries by ascending start time using Long.compare, which cannot overflow the way
 * subtracting two longs can. Both arguments must be CueEntry or the cast throws.
 */
package unnamed;

import java.util.Comparator;

/**
 * Comparators by kind; kind 19 orders subtitle cue entries by start time.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((CueEntry) first).startTime, ((CueEntry) second).startTime);
    }
}
