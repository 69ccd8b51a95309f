/*
 * An SVG object base that adds a mutable id to SvgObject.
 */
package unnamed;

/**
 * An SVG element with an id (AndroidSVG's SvgElementBase).
 */
public abstract class SvgElementBase extends SvgObject {
    public String id;
}
