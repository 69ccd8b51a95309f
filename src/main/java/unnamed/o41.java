package unnamed;

/**
 * Holds one wrapped value, a.
 */
public final class o41 {
    public final Object a;

    public o41(Object a) {
        this.a = a;
    }
}
