/*
 * A path segment that copies another segment's endpoints, fractions, length and offset, and builds
 * an android Path between the endpoints. It draws a cubic curve when the source segment has usable
 * tangents, and a straight line otherwise.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public final class CurvedPathSegment extends PathSegment {
   public final PathSegment segment;
   public Path path;

   public CurvedPathSegment(Composition tool, PathSegment segment) {
      super(tool, (PointF)segment.start, (PointF)segment.end, segment.startFraction, segment.endFraction, segment.lengthFraction, segment.length, segment.offset);
      this.segment = segment;
      this.buildPath();
   }

   public final void buildPath() {
      Object endValue = this.end;
      Object startValue = this.start;
      // When an endpoint is missing or both endpoints coincide, no path is built and path stays
      // null, so callers must allow for that.
      boolean samePoint = endValue != null && startValue != null && ((PointF)startValue).equals(((PointF)endValue).x, ((PointF)endValue).y);
      if (startValue != null) {
         Object currentEnd = this.end;
         if (currentEnd != null && !samePoint) {
            PointF start = (PointF)startValue;
            PointF end = (PointF)currentEnd;
            PathSegment segment = this.segment;
            PointF outTangent = segment.outTangent;
            PointF inTangent = segment.inTangent;
            MeasureState state = PathGeometry.sharedState;
            Path path = new Path();
            path.moveTo(start.x, start.y);
            // Tangents are used only when both exist and at least one has non-zero length. Two
            // zero tangents from (0,0) to (10,0) therefore draw a plain line.
            if (outTangent != null && inTangent != null && (outTangent.length() != 0.0F || inTangent.length() != 0.0F)) {
               // control points are relative to the segment's end points
               path.cubicTo(start.x + outTangent.x, start.y + outTangent.y, end.x + inTangent.x, end.y + inTangent.y, end.x, end.y);
            } else {
               path.lineTo(end.x, end.y);
            }

            this.path = path;
         }
      }

   }
}
