package unnamed;

/**
 * A container that provides indexed child instances.
 */
public interface IndexedChildProvider extends Node {

    /**
     * Retrieve a child instance at the specified index.
     *
     * @param index the index of the child to retrieve
     */
    public ItemSequence getChild(int index);
}
