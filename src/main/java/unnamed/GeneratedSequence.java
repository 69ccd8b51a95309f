/*
 * Builds the sequence lazily from the seed and the next function each time it is iterated.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;

/**
 * The sequence that starts with the seed's value and applies next to each item until it gives
 * null. Each iteration starts over from the seed.
 */
public final class GeneratedSequence implements ItemSequence {
    public final int kind;
    public final Callback next;
    public final Function0 seed;

    public GeneratedSequence(int kind, Callback next, Function0 seed) {
        this.kind = kind;
        this.next = next;
        this.seed = seed;
    }

    @Override
    public Iterator iterator() {
        // The seed is invoked again for every iterator, so each pass starts over. A null seed
        // gives an empty sequence.
        return SequencesKt.generateSequence(this.seed.invoke(), this.next).iterator();
    }
}
