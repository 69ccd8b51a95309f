/*
 * Stores the current list, a read-only view of it, and the callback that receives updates.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Holds the current list and the generation of the newest scheduled diff; updates go to the
 * update callback.
 */
public class ListDiffer {
    public final ListChangeListener updateCallback;
    public int maxScheduledGeneration;
    public List list;
    /**
     * Starts as the empty immutable list, so readers see an empty list rather than null before the
     * first list arrives.
     */
    public List readOnlyList = Collections.emptyList();

    public ListDiffer(ListChangeListener updateCallback) {
        this.updateCallback = updateCallback;
    }

    /**
     * Runs the caller's commit callback, if any, after the new list is in place.
     */
    public void onListCommitted(Runnable commitCallback) {
        // A null callback is skipped.
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
