/*
 * Holds the values of one keyframe for an animated point. Every field except the two tangents is
 * fixed at construction. start and end are typed Object even though the constructor accepts only
 * PointF. outTangent and inTangent stay null until something assigns them.
 */
package unnamed;

import android.graphics.PointF;

/**
 * A keyframe of an animated point: start and end values, the fractions and length that place it
 * in its composition, and the tangents of the path between the two points (set by the parser).
 */
public class PathSegment {
    public final Composition composition;
    public final Object start;
    public final Object end;
    public final float startFraction;
    public final float endFraction;
    public final float lengthFraction;
    public final float length;
    public final float offset;
    public PointF outTangent;
    public PointF inTangent;

    public PathSegment(Composition composition, PointF start, PointF end, float startFraction, float endFraction, float lengthFraction, float length, float offset) {
        this.composition = composition;
        this.start = start;
        this.end = end;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.lengthFraction = lengthFraction;
        this.length = length;
        this.offset = offset;
    }
}
