/*
 * A size spec holding a fixed dp value; the superclass gets null for both of its arguments.
 */
package unnamed;

/**
 * A div size fixed at value dp.
 */
public final class FixedSizeSpec extends SizeSpec {
    public final long value;

    public FixedSizeSpec(long value) {
        super(null, null);
        this.value = value;
    }
}
