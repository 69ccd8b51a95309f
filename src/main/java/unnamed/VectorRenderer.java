/*
 * Draws a vector image tree onto a Canvas: drawGroupTree walks VectorGroup nodes recursively,
 * composes each group's transform into its matrix, and for each VectorPath either clips the canvas
 * or fills and strokes the path. The scratch objects (tempMatrix, tempPath, renderPath, the two
 * paints and the PathMeasure) are shared by every path drawn. The copy constructor deep-copies the
 * group tree into a fresh NamedVectorMap, and alpha is stored as a root value from 0 to 255.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

public final class VectorRenderer {
   public static final Matrix IDENTITY = new Matrix();
   /**
    * The fill and stroke paints and the PathMeasure are created on first use and then reused, so
    * they keep settings from earlier paths unless those settings are overwritten.
    */
   public Paint strokePaint;
   public Paint fillPaint;
   public PathMeasure pathMeasure;
   public final Matrix tempMatrix = new Matrix();
   public float baseWidth = 0.0F;
   public float baseHeight = 0.0F;
   public float viewportWidth = 0.0F;
   public float viewportHeight = 0.0F;
   public int rootAlpha = 255;
   public String rootName = null;
   public Boolean autoMirrored = null;
   public final NamedVectorMap namedVectorMap;
   public final VectorGroup rootGroup;
   public final Path tempPath;
   public final Path renderPath;

   public VectorRenderer() {
      this.namedVectorMap = new NamedVectorMap();
      this.rootGroup = new VectorGroup();
      this.tempPath = new Path();
      this.renderPath = new Path();
   }

   public final void drawGroupTree(VectorGroup current, Matrix groupStackedMatrix, Canvas canvas, int w, int h) {
      // The group's matrix becomes the parent matrix times its own transform, so the transform
      // acts first; canvas.save pairs with the restore at the end, so any clip from child clip
      // paths stays within this group.
      current.matrix.set(groupStackedMatrix);
      current.matrix.preConcat(current.transform);
      canvas.save();

      for(int i = 0; i < current.children.size(); ++i) {
         VectorNode child = (VectorNode)current.children.get(i);
         if (child instanceof VectorGroup) {
            VectorGroup childGroup = (VectorGroup)child;
            this.drawGroupTree(childGroup, current.matrix, canvas, w, h);
         } else if (child instanceof VectorPath) {
            VectorPath childPath = (VectorPath)child;
            // These are the viewport-to-pixel factors: a 24×24 viewport drawn at 48×96 gives 2 and
            // 4, with minScale 2. A zero viewport size makes them infinite.
            float childScaleX = w / this.viewportWidth;
            float childScaleY = h / this.viewportHeight;
            float minScale = Math.min(childScaleX, childScaleY);
            Matrix stackedMatrix = this.tempMatrix;
            stackedMatrix.set(current.matrix);
            // stackedMatrix maps path coordinates through the group transforms and then on to
            // pixels.
            stackedMatrix.postScale(childScaleX, childScaleY);
            // Maps the vectors (0,1) and (1,0) by the group matrix, ignoring translation; a
            // uniform scale by 3 gives (0,3) and (3,0), a cross product of -9 and a longest length
            // of 3, so scale is 3.
            float[] unitVector = {0.0F, 1.0F, 1.0F, 0.0F};
            current.matrix.mapVectors(unitVector);
            float x0 = unitVector[0];
            float y0 = unitVector[1];
            float x1 = unitVector[2];
            float y1 = unitVector[3];
            // cross product of the mapped unit vectors divided by the longer one gives the stroke scale
            float crossProduct = x0 * y1 - y0 * x1;
            float magscale = (float)Math.hypot((double)x0, (double)y0);
            float magscale2 = (float)Math.hypot((double)x1, (double)y1);
            float magmax = Math.max(magscale, magscale2);
            float scale = 0.0F;
            if (magmax > 0.0F) {
               scale = Math.abs(crossProduct) / magmax;
            }

            // A collapsed matrix, such as a zero scale on one axis, gives scale 0, and the path is
            // then neither drawn nor used for clipping.
            if (scale != 0.0F) {
               Path tempPath = this.tempPath;
               tempPath.reset();
               PathParser[] nodes = childPath.pathData;
               // With no path data, tempPath stays empty.
               if (nodes != null) {
                  PathParser.toPath(nodes, tempPath);
               }

               Path finalPath = this.renderPath;
               finalPath.reset();
               // Clip paths use fill type WINDING for version 0 and EVEN_ODD otherwise, and they
               // narrow the canvas clip for the later siblings and their subtrees.
               if (childPath instanceof ClipPath) {
                  finalPath.setFillType(childPath.version == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                  finalPath.addPath(tempPath, stackedMatrix);
                  canvas.clipPath(finalPath);
               } else {
                  FullPath fullPath = (FullPath)childPath;
                  float trimPathStart = fullPath.trimPathStart;
                  float trimPathEnd = fullPath.trimPathEnd;
                  float trimPathOffset = fullPath.trimPathOffset;
                  // Trimming runs only when the range is not the full 0..1, and the offset shifts
                  // both ends modulo 1. For example, start 0.5, end 0.9 and offset 0.2 on a path
                  // of length 100 give 70 and 10, so the pieces 70..100 and 0..10 are joined.
                  if (trimPathStart != 0.0F || trimPathEnd != 1.0F) {
                     trimPathStart = (trimPathStart + trimPathOffset) % 1.0F;
                     trimPathEnd = (trimPathEnd + trimPathOffset) % 1.0F;
                     if (this.pathMeasure == null) {
                        this.pathMeasure = new PathMeasure();
                     }

                     this.pathMeasure.setPath(tempPath, false);
                     float len = this.pathMeasure.getLength();
                     trimPathStart *= len;
                     trimPathEnd *= len;
                     tempPath.reset();
                     if (trimPathStart > trimPathEnd) {
                        this.pathMeasure.getSegment(trimPathStart, len, tempPath, true);
                        this.pathMeasure.getSegment(0.0F, trimPathEnd, tempPath, true);
                     } else {
                        this.pathMeasure.getSegment(trimPathStart, trimPathEnd, tempPath, true);
                     }

                     tempPath.rLineTo(0.0F, 0.0F);
                  }

                  // The transformed path in renderPath is shared by the fill and the stroke below.
                  finalPath.addPath(tempPath, stackedMatrix);
                  PaintSource fill = fullPath.fill;
                  // A fill with no shader and color 0 is skipped entirely.
                  if (fill.shader != null || fill.color != 0) {
                     if (this.fillPaint == null) {
                        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        this.fillPaint.setStyle(Paint.Style.FILL);
                     }

                     Paint p = this.fillPaint;
                     Shader shader = fill.shader;
                     // The shader's local matrix follows the path transform, and fillAlpha is
                     // scaled to 0..255, so 0.5 rounds to 128.
                     if (shader != null) {
                        shader.setLocalMatrix(stackedMatrix);
                        p.setShader(shader);
                        p.setAlpha(Math.round(fullPath.fillAlpha * 255.0F));
                     } else {
                        p.setShader(null);
                        p.setAlpha(255);
                        int baseColor = fill.color;
                        float mAlpha = fullPath.fillAlpha;
                        PorterDuff.Mode tintMode = VectorDefaults.defaultTintMode;
                        // A plain color keeps its RGB and has its own alpha multiplied by
                        // fillAlpha, so 0x80FF0000 at 0.5 gets alpha 64 and becomes 0x40FF0000.
                        int alpha = (int)((float)Color.alpha(baseColor) * mAlpha);
                        int color = baseColor & 0xffffff | alpha << 24;
                        p.setColor(color);
                     }

                     p.setColorFilter(null);
                     finalPath.setFillType(fullPath.version == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                     canvas.drawPath(finalPath, p);
                  }

                  PaintSource stroke = fullPath.stroke;
                  if (stroke.shader != null || stroke.color != 0) {
                     if (this.strokePaint == null) {
                        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        this.strokePaint.setStyle(Paint.Style.STROKE);
                     }

                     Paint p = this.strokePaint;
                     // A null join or cap leaves the value set by an earlier stroke on this reused
                     // paint.
                     Paint.Join joinType = fullPath.strokeLineJoin;
                     if (joinType != null) {
                        p.setStrokeJoin(joinType);
                     }

                     Paint.Cap capType = fullPath.strokeLineCap;
                     if (capType != null) {
                        p.setStrokeCap(capType);
                     }

                     p.setStrokeMiter(fullPath.strokeMiterLimit);
                     Shader shader = stroke.shader;
                     if (shader != null) {
                        shader.setLocalMatrix(stackedMatrix);
                        p.setShader(shader);
                        p.setAlpha(Math.round(fullPath.strokeAlpha * 255.0F));
                     } else {
                        p.setShader(null);
                        p.setAlpha(255);
                        int baseColor = stroke.color;
                        float mAlpha = fullPath.strokeAlpha;
                        PorterDuff.Mode tintMode = VectorDefaults.defaultTintMode;
                        int alpha = (int)((float)Color.alpha(baseColor) * mAlpha);
                        int color = baseColor & 0xffffff | alpha << 24;
                        p.setColor(color);
                     }

                     p.setColorFilter(null);
                     float finalScale = scale * minScale;
                     p.setStrokeWidth(fullPath.strokeWidth * finalScale);
                     canvas.drawPath(finalPath, p);
                  }
               }
            }
         }
      }

      canvas.restore();
   }

   public float getAlpha() {
      return (float)this.getRootAlpha() / 255.0F;
   }

   public int getRootAlpha() {
      return this.rootAlpha;
   }

   /**
    * setAlpha truncates, so 0.5 becomes 127 and getAlpha then reports about 0.498; the values are
    * not clamped.
    */
   public void setAlpha(float alpha) {
      int alphaInt = (int)(alpha * 255.0F);
      this.setRootAlpha(alphaInt);
   }

   public void setRootAlpha(int alpha) {
      this.rootAlpha = alpha;
   }

   /**
    * Copies the group tree into a new NamedVectorMap and registers this renderer under the root
    * name; the paints, PathMeasure and tempMatrix are not copied but start fresh.
    */
   public VectorRenderer(VectorRenderer copy) {
      this.namedVectorMap = new NamedVectorMap(0);
      this.rootGroup = new VectorGroup(copy.rootGroup, this.namedVectorMap);
      this.tempPath = new Path(copy.tempPath);
      this.renderPath = new Path(copy.renderPath);
      this.baseWidth = copy.baseWidth;
      this.baseHeight = copy.baseHeight;
      this.viewportWidth = copy.viewportWidth;
      this.viewportHeight = copy.viewportHeight;
      this.rootAlpha = copy.rootAlpha;
      this.rootName = copy.rootName;
      String rootName = copy.rootName;
      if (rootName != null) {
         this.namedVectorMap.put(rootName, this);
      }

      this.autoMirrored = copy.autoMirrored;
   }
}
