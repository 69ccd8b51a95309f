/*
 * Finds a square symbol of concentric rings in a BitGrid and samples its bit grid. detect
 * estimates the centre twice, using a CornerFinder or, when that fails, four diagonal findEdge
 * walks. It then grows rings with findEdge, checking each one with countTransitions. Next it reads
 * orientation and mode bits from the outer ring with sampleBits, error-corrects them, and maps the
 * grid through a PerspectiveTransform. Results are kept in version, compact, dimension, capacity
 * and bestLevel. getDimension reads version and compact, so it is meaningful only after detect
 * sets them. setCount and trimCache reuse capacity, version, dimension and bestLevel under the
 * object's lock, treating image as a CacheEntry array.
 */
package unnamed;

import java.util.Arrays;

public final class QrDetector {
    public Cloneable image;
    public int version;
    public boolean compact;
    public int dimension;
    public int bestLevel;
    public int capacity;

    /**
     * Four 12-bit patterns, one per rotation. detect picks the first one within two bit flips of
     * its corner reading k, and that pattern's index becomes bestLevel.
     */
    public static final int[] EXPECTED_CORNER_BITS = {3808, 476, 2107, 1799};

    /**
     * Scales each diagonal about its midpoint by size/dim and returns the moved corners. With dim
     * 7 and size 10, a corner 7 pixels from its diagonal's midpoint moves out to 10 pixels. With
     * dim equal to size, the corners stay put.
     */
    public static FloatPoint[] subdivideCorners(FloatPoint[] corners, int dim, int size) {
        float r = size / (dim * 2.0f);
        float dx = corners[0].x - corners[2].x;
        float dy = corners[0].y - corners[2].y;
        float cx = (corners[0].x + corners[2].x) / 2.0f;
        float cy = (corners[0].y + corners[2].y) / 2.0f;
        FloatPoint P1 = new FloatPoint(cx + r * dx, cy + r * dy);
        FloatPoint P0 = new FloatPoint(cx - r * dx, cy - r * dy);
        dx = corners[1].x - corners[3].x;
        dy = corners[1].y - corners[3].y;
        cx = (corners[1].x + corners[3].x) / 2.0f;
        cy = (corners[1].y + corners[3].y) / 2.0f;
        FloatPoint P2 = new FloatPoint(cx + r * dx, cy + r * dy);
        FloatPoint P3 = new FloatPoint(cx - r * dx, cy - r * dy);
        // P1, P2, P0 and P3 lie on the sides of input corners 0, 1, 2 and 3, so index i of the
        // result is input corner i moved.
        return new FloatPoint[]{P1, P2, P0, P3};
    }

    /**
     * Makes two centre-finding passes, then grows rings. Throws NOT_FOUND unless exactly 5 or 7
     * rings are found, all four scaled corners are inside the image, the rotation pattern matches
     * an expected corner pattern and error correction succeeds.
     */
    public DetectionResult detect(boolean isMirror) throws DetectionException {
        BitGrid image = (BitGrid) this.image;
        IntPoint extleft;
        IntPoint extright;
        IntPoint exttop;
        IntPoint extbottom;
        FloatPoint p0;
        FloatPoint p1;
        FloatPoint p2;
        FloatPoint p3;
        FloatPoint[] pts;
        try {
            // The first pass searches the whole image, and its four points feed only the centre
            // estimate below.
            pts = new CornerFinder(image).findCorners();
            p0 = pts[0];
            p1 = pts[1];
            p2 = pts[2];
            p3 = pts[3];
        } catch (DetectionException k) {
            // No corners found: walk outwards from the image centre instead
            int centerX = image.width / 2;
            int centerY = image.height / 2;
            // Each probe starts 7 pixels diagonally off centre and follows pixels reading false in
            // that diagonal's direction, giving one corner per quadrant.
            extleft = findEdge(new IntPoint(centerX + 7, centerY - 7, 3), false, 1, -1);
            p0 = extleft.toFloatPoint();
            extright = findEdge(new IntPoint(centerX + 7, centerY + 7, 3), false, 1, 1);
            p1 = extright.toFloatPoint();
            exttop = findEdge(new IntPoint(centerX - 7, centerY + 7, 3), false, -1, 1);
            p2 = exttop.toFloatPoint();
            extbottom = findEdge(new IntPoint(centerX - 7, centerY - 7, 3), false, -1, -1);
            p3 = extbottom.toFloatPoint();
        }
        // The centre is the rounded mean of the four corners; for example, x values 10, 20, 20 and
        // 10 give cX 15.
        int cX = MathUtil.round((p0.x + p3.x + p1.x + p2.x) / 4.0f);
        int cY = MathUtil.round((p0.y + p3.y + p1.y + p2.y) / 4.0f);
        try {
            // The second pass repeats the search around the first estimate, with the same diagonal
            // fallback.
            pts = new CornerFinder(image, 15, cX, cY).findCorners();
            p0 = pts[0];
            p1 = pts[1];
            p2 = pts[2];
            p3 = pts[3];
        } catch (DetectionException k) {
            extleft = findEdge(new IntPoint(cX + 7, cY - 7, 3), false, 1, -1);
            p0 = extleft.toFloatPoint();
            extright = findEdge(new IntPoint(cX + 7, cY + 7, 3), false, 1, 1);
            p1 = extright.toFloatPoint();
            exttop = findEdge(new IntPoint(cX - 7, cY + 7, 3), false, -1, 1);
            p2 = exttop.toFloatPoint();
            extbottom = findEdge(new IntPoint(cX - 7, cY - 7, 3), false, -1, -1);
            p3 = extbottom.toFloatPoint();
        }
        cX = MathUtil.round((p0.x + p3.x + p1.x + p2.x) / 4.0f);
        cY = MathUtil.round((p0.y + p3.y + p1.y + p2.y) / 4.0f);

        IntPoint cornerA = new IntPoint(cX, cY, 3);
        // dimension counts accepted rings, starting at 1 for the centre pixel, where all four
        // corners begin.
        this.dimension = 1;
        IntPoint cornerB = cornerA;
        IntPoint cornerC = cornerB;
        IntPoint cornerD = cornerC;
        // skip is the colour findEdge follows. It flips after each accepted ring, so rings of
        // alternating colour are traced.
        boolean skip = true;
        int lastDX;
        int lastDY;
        int lastAX;
        int lastAY;
        // Grow the square ring by ring while its sides keep a consistent colour
        while (true) {
            // These are saved before the corners move, and B and C are only updated after the
            // checks pass. So on every exit, lastA, lastD, cornerB and cornerC describe the last
            // ring that passed.
            lastDX = cornerD.x;
            lastDY = cornerD.y;
            lastAX = cornerA.x;
            lastAY = cornerA.y;
            // Growth stops once 9 rings are counted.
            if (this.dimension >= 9) {
                break;
            }
            cornerA = findEdge(cornerA, skip, 1, -1);
            IntPoint nextB = findEdge(cornerB, skip, 1, 1);
            IntPoint nextC = findEdge(cornerC, skip, -1, 1);
            cornerD = findEdge(cornerD, skip, -1, -1);
            // The first two rings skip the size and colour checks.
            if (this.dimension > 2) {
                int dX = cornerD.x;
                int dY = cornerD.y;
                int aX = cornerA.x;
                int aY = cornerA.y;
                // Multiplies the new D-to-A diagonal by dimension and divides by the old diagonal
                // times dimension+2. For example, at dimension 3, diagonals of 20 then 28 give
                // 28*3/(20*5) = 0.84, which is kept.
                double ratio = MathUtil.distance(dX, dY, aX, aY) * this.dimension
                        / (MathUtil.distance(lastDX, lastDY, lastAX, lastAY) * (this.dimension + 2));
                if (ratio < 0.75 || ratio > 1.25) {
                    break;
                }
                // Each check point is pulled 3 pixels back from its new corner, against the
                // direction that corner moved.
                IntPoint checkA = new IntPoint(aX - 3, aY + 3, 3);
                IntPoint checkB = new IntPoint(nextB.x - 3, nextB.y - 3, 3);
                IntPoint checkC = new IntPoint(nextC.x + 3, nextC.y - 3, 3);
                IntPoint checkD = new IntPoint(dX + 3, dY + 3, 3);
                // countTransitions gives 1 or -1 for a side that is mostly one value and 0 for a
                // mixed side. The ring is kept only if all four sides give the same nonzero
                // result.
                int transitions = countTransitions(checkD, checkA);
                if (transitions == 0 || countTransitions(checkA, checkB) != transitions || countTransitions(checkB, checkC) != transitions
                        || countTransitions(checkC, checkD) != transitions) {
                    break;
                }
            }
            skip ^= true;
            this.dimension++;
            cornerC = nextC;
            cornerB = nextB;
        }
        // Only 5 or 7 rings are accepted, and 5 marks the compact form.
        if (this.dimension == 5 || this.dimension == 7) {
            this.compact = this.dimension == 5;
            // Half-pixel offsets push each reference corner outward along the direction it was
            // found in.
            FloatPoint[] ref = {
                    new FloatPoint(lastAX + 0.5F, lastAY - 0.5F),
                    new FloatPoint(cornerB.x + 0.5F, cornerB.y + 0.5F),
                    new FloatPoint(cornerC.x - 0.5F, cornerC.y + 0.5F),
                    new FloatPoint(lastDX - 0.5F, lastDY - 0.5F)
            };
            // Scales the ring by 2*dimension over 2*dimension-3, which is 10/7 for 5 rings.
            FloatPoint[] corners = subdivideCorners(ref, dimension * 2 - 3, dimension * 2);
            // A mirrored symbol is read with corners 0 and 2 swapped.
            if (isMirror) {
                FloatPoint p = corners[0];
                corners[0] = corners[2];
                corners[2] = p;
            }
            if (isPointInside(corners[0]) && isPointInside(corners[1]) && isPointInside(corners[2]) && isPointInside(corners[3])) {
                int[] bits = new int[4];
                // Each side is sampled at 2*dimension points: 10 for compact, 14 otherwise.
                int n = dimension * 2;
                bits[0] = sampleBits(corners[0], corners[1], n);
                bits[1] = sampleBits(corners[1], corners[2], n);
                bits[2] = sampleBits(corners[2], corners[3], n);
                bits[3] = sampleBits(corners[3], corners[0], n);
                int k = 0;
                int b;
                for (int i = 0; i < bits.length; ++i) {
                    b = bits[i];
                    // Each side adds 3 bits: its first two samples and its last. After four sides,
                    // k holds 12 bits, with the first side highest.
                    k = (k << 3) + ((b >> (n - 2) << 1) + (b & 1));
                }
                // Rotates the 12 bits right by one; for example, k = 1 becomes 2048.
                k = ((k & 1) << 11) + (k >> 1);
                // The first expected corner pattern within Hamming distance 2 sets bestLevel, which
                // is the side reading starts from. If no pattern matches, NOT_FOUND is thrown.
                for (int level = 0; level < 4; ++level) {
                    if (Integer.bitCount(EXPECTED_CORNER_BITS[level] ^ k) <= 2) {
                        this.bestLevel = level;
                        long rawBits = 0L;
                        for (int i = 0; i < 4; ++i) {
                            // Sides are read starting from the one that bestLevel names.
                            b = bits[(i + bestLevel) % 4];
                            if (compact) {
                                rawBits <<= 7;
                                // Compact sides give 7 bits each, taken from the samples between
                                // the top two and the last. That makes 28 bits, or 7 four-bit
                                // codewords.
                                rawBits += (b >> 1) & 127;
                            } else {
                                rawBits <<= 10;
                                // Full sides give 10 bits each, bits 1 to 5 plus bits 7 to 11,
                                // skipping bit 6. That makes 40 bits, or 10 codewords.
                                rawBits += ((b >> 2) & 992) + ((b >> 1) & 31);
                            }
                        }
                        int numCodewords = compact ? 7 : 10;
                        int numDataCodewords = compact ? 2 : 4;
                        int[] codewords = new int[numCodewords];
                        // Filled from the end, so codewords[0] holds the highest 4 bits.
                        for (int i = numCodewords - 1; i >= 0; --i) {
                            codewords[i] = (int)(rawBits) & 0xF;
                            rawBits >>= 4;
                        }
                        try {
                            RemoteClient rsEcc = new RemoteClient(12, GaloisField.FIELD_16);
                            // There are 5 check codewords for compact and 6 otherwise. A decode
                            // failure becomes NOT_FOUND.
                            rsEcc.decode(codewords, numCodewords - numDataCodewords);
                        } catch (DecodeException e) {
                            throw DetectionException.NOT_FOUND;
                        }
                        int numBits = 0;
                        for (int i = 0; i < numDataCodewords; ++i) {
                            // The data codewords join into 8 bits for compact and 16 otherwise.
                            numBits = (numBits << 4) + codewords[i];
                        }
                        if (compact) {
                            // In compact form, the top 2 bits give version 1 to 4 and the low 6
                            // bits give capacity 1 to 64. For example, 67 gives version 2 and
                            // capacity 4.
                            this.version = (numBits >> 6) + 1;
                            this.capacity = (numBits & 63) + 1;
                        } else {
                            // In full form, the top 5 bits give version 1 to 32 and the low 11
                            // bits give capacity 1 to 2048.
                            this.version = (numBits >> 11) + 1;
                            this.capacity = (numBits & 2047) + 1;
                        }
                        // Corners are rotated so the one bestLevel names maps to the first corner
                        // of the square below.
                        FloatPoint tl = corners[this.bestLevel % 4];
                        FloatPoint tr = corners[(this.bestLevel + 1) % 4];
                        FloatPoint br = corners[(this.bestLevel + 2) % 4];
                        FloatPoint bl = corners[(this.bestLevel + 3) % 4];
                        int tableSize = this.getDimension();
                        float offset = tableSize / 2.0F;
                        // Maps the square from offset-dimension to offset+dimension onto the
                        // corners. For compact version 1, tableSize is 15, offset is 7.5 and the
                        // bounds run from 2.5 to 12.5.
                        float min = offset - (float)this.dimension;
                        float max = offset + (float)this.dimension;
                        PerspectiveTransform tf = PerspectiveTransform.fromQuads(min, min, max, min, max, max, min, max,
                                tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y);
                        BitGrid bitTable = SharedHelpers.sampleGrid(image, tableSize, tableSize, tf);

                        // The returned corners are rescaled from the ring size out to the full
                        // grid size.
                        corners = subdivideCorners(corners, dimension * 2, getDimension());
                        return new DetectionResult(bitTable, corners, compact, capacity, version);
                    }
                }
                throw DetectionException.NOT_FOUND;
            } else {
                throw DetectionException.NOT_FOUND;
            }
        } else {
            throw DetectionException.NOT_FOUND;
        }
    }

    /**
     * Walks ceil(d) unit steps from start toward end, counting pixels that differ from the start
     * pixel. A side whose ratio of changes falls strictly between 0.1 and 0.9 is mixed and returns
     * 0.
     */
    public int countTransitions(IntPoint start, IntPoint end) {
        int x1 = start.x;
        int y1 = start.y;
        int x2 = end.x;
        int y2 = end.y;
        float d = MathUtil.distance(x1, y1, x2, y2);
        float dx = (float)(x2 - x1) / d;
        float dy = (float)(y2 - y1) / d;
        float sx = (float)x1;
        float sy = (float)y1;
        BitGrid image = (BitGrid) this.image;
        boolean color = image.get(x1, y1);

        int steps = (int)Math.ceil(d);
        int transitions = 0;

        for (int i = 0; i < steps; ++i) {
            sx += dx;
            sy += dy;
            if (image.get(MathUtil.round(sx), MathUtil.round(sy)) != color) {
                ++transitions;
            }
        }
        float diff = (float)transitions / d;
        if (diff > 0.1F && diff < 0.9F) {
            return 0;
        } else {
            // 1 means the side reads mostly true and -1 mostly false. A true start with no changes
            // gives 1, and so does a false start where every step changes.
            return diff <= 0.1F == color ? 1 : -1;
        }
    }

    /**
     * Compact size is version*4+11, so version 1 gives 15. Full size is version*4+15 up to version
     * 4, plus 2*((version-4)/8+1) beyond that. For example, version 5 gives 37 and version 12
     * gives 67.
     */
    public int getDimension() {
        if (compact)
            return version * 4 + 11;

        return version <= 4 ? version * 4 + 15 : version * 4 + 15 + 2 * ((version - 4) / 8 + 1);
    }

    /**
     * Moves diagonally from start while pixels equal color, then backs up one step. It then
     * extends along x and finally along y, returning the last matching point. The image bounds
     * stop every walk.
     */
    public IntPoint findEdge(IntPoint start, boolean color, int dx, int dy) {
        int x = start.x + dx;
        int y = start.y;

        while (isInside(x, y += dy) && ((BitGrid) image).get(x, y) == color)
            x += dx;
        x -= dx;
        y -= dy;
        while (isInside(x, y) && ((BitGrid) image).get(x, y) == color)
            x += dx;
        x -= dx;
        while (isInside(x, y) && ((BitGrid) image).get(x, y) == color)
            y += dy;
        return new IntPoint(x, y - dy, 3);
    }

    public boolean isInside(int x, int y) {
        BitGrid image = (BitGrid) this.image;
        return x >= 0 && x < image.width && y >= 0 && y < image.height;
    }

    /**
     * Rounds the point to the nearest pixel before the bounds check.
     */
    public boolean isPointInside(FloatPoint point) {
        return isInside(MathUtil.round(point.x), MathUtil.round(point.y));
    }

    /**
     * Takes length samples at equal steps of d/length, from start up to but not including end.
     * Sample i sets bit length-1-i, so the first sample is the highest bit. For example, length 10
     * samples at 0, 0.1, up to 0.9 of the way.
     */
    public int sampleBits(FloatPoint start, FloatPoint end, int length) {
        float d, dx, dy, sx, sy, xx, yy;
        sx = start.x;
        sy = start.y;
        d = MathUtil.floatDistance(sx, sy, end.x, end.y);

        float l = d / length;
        dx = l * (end.x - sx) / d;
        dy = l * (end.y - sy) / d;
        int bits = 0;
        for (int i = 0; i < length; ++i) {
            xx = sx + i * dx;
            yy = sy + i * dy;
            if (((BitGrid)image).get(MathUtil.round(xx), MathUtil.round(yy)))
                bits |= 1 << length - i - 1;
        }
        return bits;
    }

    public synchronized void setCount(int c) {
        // Trims only when the new count is below the old capacity.
        boolean lower = c < this.capacity;
        this.capacity = c;
        if (lower)
            this.trimCache();
    }

    public synchronized void trimCache() {
        // newSize is ceilDivide(capacity, version) minus dimension, never below 0. When newSize is
        // lower than bestLevel, slots from newSize up to bestLevel are cleared and bestLevel
        // shrinks to newSize; otherwise nothing changes.
        int newSize = Math.max(0, TimeUtil.ceilDivide(capacity, version) - dimension);
        if (newSize >= bestLevel)
            return;

        Arrays.fill((CacheEntry[]) image, newSize, bestLevel, null);
        bestLevel = newSize;
    }
}
