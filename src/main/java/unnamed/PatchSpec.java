/*
 * Holds a patch as plain data: the constructor wraps the list of changes in a ChangeList and keeps
 * the mode expression as given.
 */
package unnamed;

import java.util.List;

/** A div patch: the changes (each replaces the div with an id by a list of divs) and the mode. */
public final class PatchSpec {
    public final ChangeList changes;
    public final ValueExpression mode;

    public PatchSpec(List<Change> changes, ValueExpression mode) {
        // The list is stored as passed, not copied.
        this.changes = new ChangeList(changes);
        this.mode = mode;
    }

    /** One change: the id of the div to replace and the divs that replace it. */
    public static final class Change {
        public final String id;
        public final List<Object> items;

        public Change(String id, List<Object> items) {
            this.id = id;
            this.items = items;
        }
    }

    /** The changes of a patch and how many there are. */
    public static final class ChangeList {
        public final List<Change> list;
        public final int count;

        public ChangeList(List<Change> list) {
            this.list = list;
            // count is taken once here, so it keeps the size the list had at construction even if
            // the list changes later.
            this.count = list.size();
        }
    }
}
