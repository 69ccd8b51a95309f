/*
 * Carries a width and a height on top of the common element fields.
 */
package unnamed;

/**
 * The root svg element's settings to apply before rendering: width and height (null keeps the
 * document's own) and the viewBox.
 */
public final class RootElement extends ElementBase {
    public Length width;
    public Length height;
}
