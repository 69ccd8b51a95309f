package unnamed;

import kotlin.sequences.Sequence;

/**
 * A lazily iterated Kotlin sequence.
 */
public interface ItemSequence extends Sequence {
}
