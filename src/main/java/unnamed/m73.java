package unnamed;

/**
 * Holds one value, a.
 */
public final class m73 {
    public final Object a;

    public m73(Object a) {
        this.a = a;
    }
}
