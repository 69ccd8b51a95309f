package unnamed;

/**
 * A container that provides indexed child instances.
 */
public interface IndexedChildProvider extends Node {

    /**
     * Returns the sequence of this one's first count items.
     *
     * @param count how many items to take
     */
    public ItemSequence take(int count);
}
