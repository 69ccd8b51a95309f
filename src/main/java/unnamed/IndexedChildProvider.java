package unnamed;

/**
 * A sequence that can drop its own first items: SequenceUtils.drop asks it instead of wrapping it
 * in an OffsetSequence.
 */
public interface IndexedChildProvider extends Node {

    /**
     * Returns the sequence without its first count items.
     *
     * @param count how many items to skip
     */
    public ItemSequence drop(int count);
}
