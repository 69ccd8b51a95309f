/*
 * Filters an ItemSequence lazily through Kotlin's sequence helpers.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

/**
 * The items of a sequence whose predicate result equals keepWhen.
 */
public final class FilteredSequence implements ItemSequence {
    public final ItemSequence sequence;
    public final boolean keepWhen;
    public final Callback predicate;

    public FilteredSequence(ItemSequence sequence, boolean keepWhen, Callback predicate) {
        this.sequence = sequence;
        this.keepWhen = keepWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        // Each call builds a fresh filtered sequence, so iterating again reruns the predicate;
        // with keepWhen false, filterNot drops the items the predicate accepts.
        return (this.keepWhen ? SequencesKt.filter(this.sequence, this.predicate)
                : SequencesKt.filterNot(this.sequence, this.predicate)).iterator();
    }
}
