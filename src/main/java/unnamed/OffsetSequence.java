/*
 * Presents another sequence with its first count items skipped. Every iterator call builds a fresh
 * Kotlin drop over the wrapped sequence, and Kotlin's drop throws IllegalArgumentException for a
 * negative count.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

/**
 * The items of a sequence after its first count ones.
 */
public final class OffsetSequence implements ItemSequence {
    public final ItemSequence sequence;
    public final int count;

    public OffsetSequence(ItemSequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.drop(this.sequence, this.count).iterator();
    }
}
