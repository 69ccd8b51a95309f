/*
 * Subclasses supply each node's properties through getProperties.
 */
package unnamed;

/**
 * A node of a card layout; its properties hold the node's id, transitions and content.
 */
public abstract class Element {
    public abstract ElementProperties getProperties();
}
