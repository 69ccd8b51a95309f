/*
 * constant returns the cached Expression for a value and creates it only once. isExpressionValue
 * is a quick textual test for expression syntax.
 */
package unnamed;

/**
 * Builds constant expressions and tells expression strings from plain values.
 */
public final class ExpressionFactory {
    private ExpressionFactory() {
    }

    /** The shared constant expression of value (one instance per value). */
    public static Expression constant(Object value) {
        Expression expression = (Expression) Expression.CACHE.get(value);
        if (expression == null) {
            expression = new Expression(value);
            // If another thread stored an expression first, putIfAbsent returns it, and both
            // callers end up with that one instance.
            Expression previous = (Expression) Expression.CACHE.putIfAbsent(value, expression);
            if (previous != null) {
                expression = previous;
            }
        }
        return expression;
    }

    /** True for a string that holds an expression ("@{...}"). */
    public static boolean isExpressionValue(Object value) {
        // Any "@{" anywhere counts, as in "Hi @{name}"; unbalanced text such as "@{" alone also
        // passes.
        return value instanceof String && ((String) value).contains("@{");
    }
}
