/*
 * A parent of SVG objects whose children are listed by getChildren and added by addChild, which
 * may reject one.
 */
package unnamed;

import java.util.List;

/**
 * An SVG element that holds child elements (AndroidSVG's SvgContainer).
 */
public interface SvgContainer {
    List getChildren();

    void addChild(SvgObject child) throws SvgContentException;
}
