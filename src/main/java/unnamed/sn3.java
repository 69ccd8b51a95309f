package unnamed;

import kotlin.sequences.Sequence;

/**
 * A lazily iterated sequence of items.
 */
public interface sn3 extends Sequence {
}
