package unnamed;

import java.util.Iterator;

public abstract class LongProgression implements Iterable, CollectionMarker {
    public final long first;
    public final long last;
    public final long step;

    /**
     * The step is always 1.
     */
    public LongProgression(long start, long end) {
        this.first = start;
        // Aligns the last element to the step.
        if (start < end) {
            // With step 1 every remainder is 0, so diff is 0 and last keeps end; for example (3, 7)
            // keeps last at 7.
            long mod = end % 1L;
            long endMod = mod < 0L ? mod + 1L : mod;
            long mod2 = start % 1L;
            long diff = (endMod - (mod2 < 0L ? mod2 + 1L : mod2)) % 1L;
            end -= diff < 0L ? diff + 1L : diff;
        }
        this.last = end;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
