package unnamed;

/**
 * A pair of values, a and b.
 */
public final class d24 {
    public final Object a;
    public final Object b;

    public d24(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
