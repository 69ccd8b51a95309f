/*
 * A base for SVG containers with an optional viewBox rectangle; children are kept in a mutable
 * list in insertion order, and getChildren returns that same live list.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * An SVG container element with a viewBox (AndroidSVG's SvgViewBoxContainer).
 */
public abstract class SvgViewBoxElement extends SvgElementBase implements SvgContainer {
    public List children = new ArrayList();
    public RectF viewBox;

    @Override
    public List getChildren() {
        return this.children;
    }

    @Override
    public void addChild(SvgObject child) throws SvgContentException {
        this.children.add(child);
    }
}
