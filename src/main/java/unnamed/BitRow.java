/*
 * Wraps a ZXing BitArray for row scanning and reads its size once. Alternating nextSet and
 * nextUnset gives run boundaries: for bits 0011100, nextSet(0) is 2 and nextUnset(2) is 5, a black
 * run of length 3.
 */
package unnamed;

import com.google.zxing.common.BitArray;

/** One scanned row of a barcode image: bits (true = black) over a ZXing BitArray. */
public final class BitRow {
    public final BitArray bits;
    public final int size;

    public BitRow(BitArray bits) {
        this.bits = bits;
        this.size = bits.getSize();
    }

    public boolean get(int i) {
        return bits.get(i);
    }

    /** The index of the first black bit at or after from, or size if none. */
    public int nextSet(int from) {
        return bits.getNextSet(from);
    }

    /** The index of the first white bit at or after from, or size if none. */
    public int nextUnset(int from) {
        return bits.getNextUnset(from);
    }
}
