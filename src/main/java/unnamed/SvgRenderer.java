/*
 * Draws an SvgDocument's AndroidSVG model onto one canvas. render first copies the root viewBox,
 * width and height from the document's RootElement onto the SVG, then builds RenderOptions with
 * the viewport taken from options.fifth, and renders.
 */
package unnamed;

import android.graphics.Canvas;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * Renders an SVG document onto a canvas: the root element's width, height and viewBox are set on
 * the document first, and the options' viewport (fifth, a RectBox) bounds the drawing.
 */
public final class SvgRenderer {
    public final Canvas canvas;

    public SvgRenderer(Canvas canvas) {
        this.canvas = canvas;
    }

    public void render(SvgDocument document, DivStorageHelper options) throws SVGParseException {
        SVG svg = document.svg;
        RootElement root = document.root;
        // Each root setting is applied only when non-null; unset ones leave whatever the SVG
        // already holds, including values set by an earlier render.
        if (root.viewBox != null) {
            RectBox box = root.viewBox;
            svg.setDocumentViewBox(box.minX, box.minY, box.width, box.height);
        }
        if (root.width != null) {
            svg.setDocumentWidth(root.width.text);
        }
        if (root.height != null) {
            svg.setDocumentHeight(root.height.text);
        }
        RenderOptions renderOptions = new RenderOptions();
        // options.fifth must be a RectBox or null; null renders without a viewport.
        RectBox viewPort = (RectBox) options.fifth;
        if (viewPort != null) {
            renderOptions.viewPort(viewPort.minX, viewPort.minY, viewPort.width, viewPort.height);
        }
        svg.renderToCanvas(canvas, renderOptions);
    }
}
