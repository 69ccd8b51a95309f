/*
 * Reports to a listener whether a constraint lets its work items run. The decision rests on a
 * value the caller supplies and on the subclass's isConstrained rule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches one constraint for a set of work items and tells its callback whether the constraint
 * is met; a subclass decides which states count as constrained.
 */
public abstract class ConstraintWatcher {
    /**
     * Told which work items can run and which must wait.
     */
    public interface Listener {
        void onConstraintMet(List workSpecIds);

        void onConstraintNotMet(List workSpecIds);
    }

    public final List workSpecIds = new ArrayList();
    public Object currentValue;
    public Listener callback;

    public abstract boolean isConstrained(Object value);

    /**
     * With no work items or no callback nothing is sent; a null or constrained value means not
     * met.
     */
    public void updateCallback(Listener callback, Object value) {
        if (this.workSpecIds.isEmpty() || callback == null) {
            return;
        }
        // Because of the null check, isConstrained is only ever called with a non-null value.
        if (value == null || isConstrained(value)) {
            // The listener gets this watcher's own list, not a copy, so later changes to
            // workSpecIds are visible to it.
            callback.onConstraintNotMet(this.workSpecIds);
        } else {
            callback.onConstraintMet(this.workSpecIds);
        }
    }
}
