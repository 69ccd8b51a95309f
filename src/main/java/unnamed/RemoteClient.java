/*
 * Holds a kind and an untyped target. decode applies only when the target is a GaloisField, which
 * it rebuilds as zxing's GenericGF to run Reed-Solomon correction.
 */
package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * A holder whose role the kind chooses; target is what it holds (kind 0: the pool profiler's
 * socket factory; in touch dispatch: the GestureHolder; kind 12: the GaloisField of a
 * Reed-Solomon decoder).
 */
public final class RemoteClient {
    public final int kind;
    public final Object target;

    public RemoteClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Corrects received (data then twoS check words) in place over the target field, handed to
     * zxing's ReedSolomonDecoder; too many errors give a DecodeException.
     */
    public void decode(int[] received, int twoS) throws DecodeException {
        GaloisField field = (GaloisField) target;
        // exp[log2(size)] is x^m reduced by the primitive polynomial, i.e. its low bits.
        int primitive = field.size | field.expTable[Integer.numberOfTrailingZeros(field.size)];
        try {
            // The field is rebuilt on every call, with generator base 1.
            new ReedSolomonDecoder(new GenericGF(primitive, field.size, 1)).decode(received, twoS);
        } catch (ReedSolomonException e) {
            // Only the message is carried over, not the original exception.
            throw new DecodeException(e.getMessage());
        }
    }
}
