/*
 * Pairs a root element with its long state id; both are fixed at construction.
 */
package unnamed;

/**
 * One top-level state of a card: its id and root node.
 */
public class StateEntry {
    public final Element element;
    public final long stateId;

    public StateEntry(Element element, long stateId) {
        this.element = element;
        this.stateId = stateId;
    }
}
