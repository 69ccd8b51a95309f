package unnamed;

/**
 * An SVG element with an id (AndroidSVG's SvgElementBase).
 */
public abstract class pi3 extends ri3 {
    public String id;
}
