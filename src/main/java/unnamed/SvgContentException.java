/*
 * A checked exception carrying a message about faulty SVG content.
 */
package unnamed;

/**
 * An error in SVG content (AndroidSVG's SVGParseException).
 */
public final class SvgContentException extends Exception {
    public SvgContentException(String message) {
        super(message);
    }
}
