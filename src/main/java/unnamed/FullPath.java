/*
 * Holds the paint and geometry settings of one vector path. The defaults are no stroke width, full
 * alpha, an untrimmed path (0 to 1, no offset), butt caps, miter joins and a miter limit of 4.
 */
package unnamed;

import android.graphics.Paint;

/**
 * A painted vector path: fill and stroke sources with their alphas, stroke geometry and trimming.
 */
public final class FullPath extends VectorPath {
    public PaintSource stroke = new PaintSource(null, 0);
    public float strokeWidth = 0.0F;
    public PaintSource fill = new PaintSource(null, 0);
    public float strokeAlpha = 1.0F;
    public float fillAlpha = 1.0F;
    public float trimPathStart = 0.0F;
    public float trimPathEnd = 1.0F;
    public float trimPathOffset = 0.0F;
    public Paint.Cap strokeLineCap = Paint.Cap.BUTT;
    public Paint.Join strokeLineJoin = Paint.Join.MITER;
    public float strokeMiterLimit = 4.0F;

    public FullPath() {
    }

    /**
     * Copies the base fields through super, then every field here plus version. stroke and fill
     * are assigned by reference, so the copy and the original share the same PaintSource objects.
     */
    public FullPath(FullPath copy) {
        super(copy);
        this.stroke = copy.stroke;
        this.strokeWidth = copy.strokeWidth;
        this.strokeAlpha = copy.strokeAlpha;
        this.fill = copy.fill;
        this.version = copy.version;
        this.fillAlpha = copy.fillAlpha;
        this.trimPathStart = copy.trimPathStart;
        this.trimPathEnd = copy.trimPathEnd;
        this.trimPathOffset = copy.trimPathOffset;
        this.strokeLineCap = copy.strokeLineCap;
        this.strokeLineJoin = copy.strokeLineJoin;
        this.strokeMiterLimit = copy.strokeMiterLimit;
    }
}
