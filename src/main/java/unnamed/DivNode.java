/*
 * Models a layout div as an immutable pair of an id and a child list.
 */
package unnamed;

import java.util.List;

/** A div of the layout tree: its id (may be null) and, for containers, its child divs. */
public class DivNode extends Element {
    public final String id;
    public final List<Object> items;

    public DivNode(String id, List<Object> items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public ElementProperties getProperties() {
        // Only the id is exposed as a property; the other three are null.
        return new ElementProperties(id, null, null, null);
    }

    /** The same div with other children. */
    public DivNode withItems(List<Object> newItems) {
        // Keeps the id, so the rebuilt container is still found by the same id.
        return new DivNode(id, newItems);
    }
}
