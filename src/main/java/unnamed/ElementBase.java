/*
 * Holds an optional viewBox as a public, mutable field.
 */
package unnamed;

/**
 * An SVG element that may set a viewBox; null keeps the document's own.
 */
public class ElementBase {
    public RectBox viewBox;
}
