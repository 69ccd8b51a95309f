/*
 * Wraps zxing's WhiteRectangleDetector over a BitGrid's matrix and turns its results and failures
 * into this project's types. Both constructors and findCorners rethrow zxing's NotFoundException
 * as the shared DetectionException.NOT_FOUND, so callers catch only one exception type.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * Finds the four corners of the dark region around a centre by growing a white rectangle until its
 * sides touch black; zxing's WhiteRectangleDetector does the search.
 */
public final class CornerFinder {
    public final WhiteRectangleDetector detector;

    /**
     * Lets the detector choose its default starting square. A matrix the detector cannot search
     * fails here, before any corner is asked for.
     */
    public CornerFinder(BitGrid image) throws DetectionException {
        try {
            this.detector = new WhiteRectangleDetector(image.matrix);
        } catch (NotFoundException e) {
            throw DetectionException.NOT_FOUND;
        }
    }

    /**
     * Starts from a square of initSize pixels around (x, y).
     */
    public CornerFinder(BitGrid image, int initSize, int x, int y) throws DetectionException {
        try {
            this.detector = new WhiteRectangleDetector(image.matrix, initSize, x, y);
        } catch (NotFoundException e) {
            throw DetectionException.NOT_FOUND;
        }
    }

    /**
     * Returns the corners: the leftmost, topmost, rightmost and bottommost points of the region.
     */
    public FloatPoint[] findCorners() throws DetectionException {
        ResultPoint[] points;
        try {
            points = detector.detect();
        } catch (NotFoundException e) {
            throw DetectionException.NOT_FOUND;
        }
        // Copies each zxing point into a FloatPoint, keeping the detector's order and count.
        FloatPoint[] corners = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            corners[i] = new FloatPoint(points[i].getX(), points[i].getY());
        }
        return corners;
    }
}
