/*
 * Pairs a state id with the element shown for it; both are fixed at construction.
 */
package unnamed;

/**
 * One state of a state switcher; element is null for an empty state.
 */
public class ContainerItem {
    public final String stateId;
    public final Element element;

    public ContainerItem(String stateId, Element element) {
        this.stateId = stateId;
        this.element = element;
    }
}
