package unnamed;

/**
 * A component and the data class it serves.
 */
public final class c03 {
    public final Object a;
    public final Class b;

    public c03(Object a, Class b) {
        this.a = a;
        this.b = b;
    }
}
