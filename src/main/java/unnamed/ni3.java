package unnamed;

import java.util.List;

/**
 * An SVG element that holds child elements (AndroidSVG's SvgContainer).
 */
public interface ni3 {
    List getChildren();

    void addChild(ri3 child) throws rj3;
}
