/*
 * An immutable value object whose constructor stores its five arguments unchanged. The corner
 * array is kept by reference, not copied, so a caller's later changes to it show through points.
 */
package unnamed;

/**
 * What the Aztec detector found: the sampled bits, the symbol's corners, whether it is compact,
 * its number of data blocks (codewords) and of layers.
 */
public final class DetectionResult {
    public final BitGrid bits;
    public final FloatPoint[] points;
    public final boolean compact;
    public final int dataBlocks;
    public final int layers;

    public DetectionResult(BitGrid bits, FloatPoint[] points, boolean compact, int dataBlocks, int layers) {
        this.bits = bits;
        this.points = points;
        this.compact = compact;
        this.dataBlocks = dataBlocks;
        this.layers = layers;
    }
}
