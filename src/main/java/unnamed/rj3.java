package unnamed;

/**
 * An error in SVG content (AndroidSVG's SVGParseException).
 */
public final class rj3 extends Exception {
    public rj3(String message) {
        super(message);
    }
}
