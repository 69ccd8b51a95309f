package unnamed;

/**
 * Marks SVG elements that are not drawn where they stand, only when referenced (patterns,
 * gradients, markers).
 */
public interface NonRenderedElement {
}
