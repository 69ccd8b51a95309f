/*
 * Abstract and stateless; the default payload method ignores both positions and does no work.
 */
package unnamed;

/**
 * Compares two lists item by item and receives the resulting updates. The change payload of a
 * changed pair is null unless a subclass supplies one.
 */
public abstract class DiffCallback implements ListChangeListener {
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
