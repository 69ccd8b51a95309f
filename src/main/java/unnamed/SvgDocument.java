/*
 * Wraps an AndroidSVG document parsed from a stream together with a RootElement whose settings a
 * renderer later applies onto the SVG. parse is the only way to build one, and it always starts
 * with a fresh RootElement.
 */
package unnamed;

import android.graphics.RectF;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

/**
 * A parsed SVG document (AndroidSVG) and the root element settings that rendering applies.
 */
public final class SvgDocument {
    public final SVG svg;
    public RootElement root;

    private SvgDocument(SVG svg) {
        this.svg = svg;
        this.root = new RootElement();
    }

    /** Parses the stream; malformed SVG throws SVGParseException. */
    public static SvgDocument parse(InputStream input) throws SVGParseException {
        return new SvgDocument(SVG.getFromInputStream(input));
    }

    /** The document's viewBox, or null when it has none. */
    public RectF getViewBox() {
        return svg.getDocumentViewBox();
    }

    /** The declared width and height in pixels; -1 for a side given in percent or not at all. */
    public RectBox getSize() {
        // Width and height fill the box's third and fourth slots at origin 0,0.
        return new RectBox(0.0F, 0.0F, svg.getDocumentWidth(), svg.getDocumentHeight(), 0);
    }
}
