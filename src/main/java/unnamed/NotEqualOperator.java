/*
 * Singleton EqualityOperator whose textual form is "!="; it holds no state.
 */
package unnamed;

/**
 * The != token; use the shared instance.
 */
public final class NotEqualOperator implements EqualityOperator {
    public static final NotEqualOperator INSTANCE = new NotEqualOperator();

    @Override
    public String toString() {
        return "!=";
    }
}
