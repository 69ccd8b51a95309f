package unnamed;

/**
 * Told when a stored value of a card changes.
 */
public interface StorageListener {
}
