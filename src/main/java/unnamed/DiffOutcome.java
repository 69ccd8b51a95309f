/*
 * Holds a finished diff. findPendingUpdate pulls one postponed update out of a collection and
 * shifts the updates that follow it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The result of a list diff: the matching diagonals (ending with one of size 0 at the two list
 * sizes) and per-item statuses, where bit 2 marks a changed pair on a diagonal, bits 4 and 8 a
 * moved item (4: changed too) and status >> 4 the partner's position.
 */
public class DiffOutcome {
    public final DiffCallback callback;
    public final List diagonals;
    public final int[] oldItemStatuses;
    public final int[] newItemStatuses;
    public final int oldListSize;
    public final int newListSize;

    public DiffOutcome(DiffCallback callback, List diagonals, int[] oldItemStatuses, int[] newItemStatuses) {
        this.callback = callback;
        this.diagonals = diagonals;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        // The sizes come from the status array lengths, so each array needs exactly one entry per
        // item of its list.
        this.oldListSize = oldItemStatuses.length;
        this.newListSize = newItemStatuses.length;
    }

    /**
     * Removes and returns the postponed update for position in the given list (removal side or
     * insertion side). Every update after it shifts by one: down for a removal, up otherwise.
     */
    public static PendingUpdate findPendingUpdate(Collection postponed, int position, boolean removal) {
        PendingUpdate found = null;
        Iterator it = postponed.iterator();
        while (it.hasNext()) {
            PendingUpdate update = (PendingUpdate) it.next();
            // The first update matching both position and side wins; a later duplicate stays in
            // the collection.
            if (update.posInOwnerList == position && update.removal == removal) {
                found = update;
                it.remove();
                break;
            }
        }
        // The same iterator resumes after the match, so only later updates shift. With no match,
        // the first loop has already exhausted the iterator and nothing moves.
        while (it.hasNext()) {
            PendingUpdate update = (PendingUpdate) it.next();
            if (removal) {
                // Example: later updates at 3 and 7 become 2 and 6 after a removal, or 4 and 8
                // after an insertion.
                update.currentPosition--;
            } else {
                update.currentPosition++;
            }
        }
        return found;
    }
}
