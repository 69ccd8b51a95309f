/*
 * Builds the power and logarithm tables of a binary finite field once, then multiplies through
 * them.
 */
package unnamed;

/**
 * A finite field GF(size) built from a primitive polynomial, with exp/log tables for multiply.
 * Adding is XOR. FIELD_16 is x^4 + x + 1, the field of the Aztec mode message.
 */
public final class GaloisField {
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16);
    public static final GaloisField defaultField = FIELD_16;

    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    /** The zero polynomial over this field. */
    public final TypedHolder zero;

    public GaloisField(int primitive, int size) {
        this.size = size;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // expTable[i] is 2^i. Doubling past the field size subtracts the primitive polynomial
        // (XOR), and the mask keeps the value below size.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only size - 1 powers are distinct. logTable[0] is never set because zero has no
        // logarithm, so multiply handles zero before any lookup.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new TypedHolder(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logarithms add modulo size - 1. Example in FIELD_16: multiply(2, 2) is exp[1 + 1] =
        // exp[2] = 4.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
