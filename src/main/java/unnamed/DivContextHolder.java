/*
 * An immutable pair of a DivContext and an int kind, both set once by the constructor.
 */
package unnamed;

/**
 * Holds a div context and the state it is kept in (kind).
 */
public final class DivContextHolder {
    public final DivContext context;
    public final int kind;

    public DivContextHolder(DivContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
