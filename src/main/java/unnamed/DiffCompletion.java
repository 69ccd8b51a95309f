/*
 * An immutable record of a finished diff. All four fields are set by the constructor, and the new
 * list is kept by reference, not copied.
 */
package unnamed;

import java.util.List;

/**
 * A finished background diff: the differ it belongs to, the generation it was scheduled as, the
 * new list and the callback to run once the list is committed.
 */
public class DiffCompletion {
    public final ListDiffer differ;
    public final int generation;
    public final List newList;
    public final Runnable commitCallback;

    public DiffCompletion(ListDiffer differ, int generation, List newList, Runnable commitCallback) {
        this.differ = differ;
        this.generation = generation;
        this.newList = newList;
        this.commitCallback = commitCallback;
    }
}
