/*
 * The equality token, identified by the "==" that its toString returns.
 */
package unnamed;

/**
 * The == token; use the shared instance.
 */
public final class EqualOperator implements EqualityOperator {
    public static final EqualOperator INSTANCE = new EqualOperator();

    @Override
    public String toString() {
        return "==";
    }
}
