package unnamed;

/**
 * Expression helpers: k makes a constant expression, K tells an expression string apart.
 */
public final class v12 {
    private v12() {
    }

    public static AbstractExpression k(Object value) {
        return ExpressionFactory.constant(value);
    }

    public static boolean K(Object value) {
        return ExpressionFactory.isExpressionValue(value);
    }
}
