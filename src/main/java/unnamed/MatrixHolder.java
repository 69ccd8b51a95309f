/*
 * The array is allocated once at length nine and its reference is final, so callers fill it in
 * place.
 */
package unnamed;

/**
 * A 3x3 matrix's nine values, row by row.
 */
public final class MatrixHolder {
    public final float[] values = new float[9];
}
