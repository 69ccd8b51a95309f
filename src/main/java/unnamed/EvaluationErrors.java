/*
 * Builds EvaluationException messages for failed expressions. raise throws with the text and
 * reason it is given. raiseTypeMismatch composes both the expression and the reason from its
 * operands. format writes values as they appear in expression text.
 */
package unnamed;

/**
 * Raises the evaluation errors. Both methods always throw EvaluationException.
 */
public final class EvaluationErrors {
    private EvaluationErrors() {
    }

    public static void raise(String expression, String reason, Throwable cause) {
        throw new EvaluationException(expression, reason, cause);
    }

    /**
     * The operator cannot take operands of these types (or this pair of types).
     */
    public static void raiseTypeMismatch(OperatorToken operator, Object left, Object right) {
        String leftType = typeName(left);
        String rightType = typeName(right);
        // Operands whose type names are equal get the single-type message; otherwise both names
        // appear. The expression is rebuilt as left, operator, right, such as 1 + 'a'.
        String reason = leftType.equals(rightType)
                ? "Operator '" + operator + "' cannot be applied to " + leftType + " type."
                : "Operator '" + operator + "' cannot be applied to different types: " + leftType + " and " + rightType + ".";
        raise(format(left) + " " + operator + " " + format(right), reason, null);
    }

    /**
     * A value as it is written in expression text: strings are quoted.
     */
    public static String format(Object value) {
        return value instanceof String ? "'" + value + "'" : String.valueOf(value);
    }

    private static String typeName(Object value) {
        DataType type = DataType.of(value);
        // A value that DataType does not know falls back to its class's simple name, and null to
        // "null".
        return type != null ? type.typeName
                : value == null ? "null" : value.getClass().getSimpleName();
    }
}
