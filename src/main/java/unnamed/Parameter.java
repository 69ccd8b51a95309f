package unnamed;

/**
 * A declared function parameter: its type a, and b when it takes any number of values (vararg).
 */
public final class Parameter {
    public final DataType a;
    public final boolean b;

    public Parameter(DataType a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
