/*
 * The three layouts a container's orientation can evaluate to.
 */
package unnamed;

/**
 * How a container places its items.
 */
public enum ContainerOrientation {
    VERTICAL,
    HORIZONTAL,
    OVERLAP
}
