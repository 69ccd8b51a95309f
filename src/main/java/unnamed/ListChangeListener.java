/*
 * Callers report each change as a position and a count, except moves, which name both positions.
 */
package unnamed;

/**
 * Receives the position-based updates that turn an old list into a new one.
 */
public interface ListChangeListener {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
