/*
 * Stateless plus token; use INSTANCE, and toString gives its printed symbol.
 */
package unnamed;

/**
 * The + token; INSTANCE is the shared instance.
 */
public final class PlusOperator implements SumOperator {
    public static final PlusOperator INSTANCE = new PlusOperator();

    @Override
    public String toString() {
        return "+";
    }
}
