/*
 * Evaluates binary + - * / % on two already-evaluated operands that are both Long, both Double or,
 * for + only, both String. The operation is chosen from the token's printed symbol via toString.
 * Mixed types such as Long with Double reach the type-mismatch error. Integer overflow and zero
 * divisors are reported through EvaluationErrors, with the operands formatted into the expression
 * text.
 */
package unnamed;

/**
 * Applies the additive and multiplicative operators to two operands of one type.
 */
public final class ArithmeticEvaluator {
    private ArithmeticEvaluator() {
    }

    /**
     * Integer + and - fail on overflow; + also joins two strings.
     */
    public static Object evaluateSum(SumOperator operator, Object left, Object right) {
        String symbol = operator.toString();
        if (!symbol.equals("+") && !symbol.equals("-")) {
            throw new UnmatchedBranchException();
        }
        boolean plus = symbol.equals("+");
        if (left instanceof Long && right instanceof Long) {
            long a = (Long) left;
            long b = (Long) right;
            try {
                // Exact arithmetic: Long.MAX_VALUE + 1 throws ArithmeticException, which is turned
                // here into an overflow error instead of wrapping.
                return plus ? Math.addExact(a, b) : Math.subtractExact(a, b);
            } catch (ArithmeticException e) {
                fail(operator, left, right, "Integer overflow.");
            }
        }
        if (left instanceof Double && right instanceof Double) {
            double a = (Double) left;
            double b = (Double) right;
            return plus ? a + b : a - b;
        }
        // Example: "ab" + "c" gives "abc", while "ab" - "c" and "1" + 2 reach the type mismatch.
        if (plus && left instanceof String && right instanceof String) {
            return (String) left + right;
        }
        EvaluationErrors.raiseTypeMismatch(operator, left, right);
        throw null;
    }

    /**
     * Integer * fails on overflow; / and % fail on a zero divisor.
     */
    public static Object evaluateProduct(ProductOperator operator, Object left, Object right) {
        String symbol = operator.toString();
        if (!symbol.equals("*") && !symbol.equals("/") && !symbol.equals("%")) {
            throw new UnmatchedBranchException();
        }
        if (left instanceof Long && right instanceof Long) {
            long a = (Long) left;
            long b = (Long) right;
            if (symbol.equals("*")) {
                try {
                    return Math.multiplyExact(a, b);
                } catch (ArithmeticException e) {
                    fail(operator, left, right, "Integer overflow.");
                }
            }
            // For / and %, a zero divisor is rejected here, before Java's own ArithmeticException
            // could occur.
            if (b == 0L) {
                fail(operator, left, right, "Division by zero is not supported.");
            }
            if (symbol.equals("/")) {
                // This is the one quotient a long cannot hold: in Java, Long.MIN_VALUE / -1 would
                // wrap to Long.MIN_VALUE.
                if (a == Long.MIN_VALUE && b == -1L) {
                    fail(operator, left, right, "Integer overflow.");
                }
                return a / b;
            }
            // The remainder takes the sign of the dividend, so -7 % 3 gives -1.
            return a % b;
        }
        if (left instanceof Double && right instanceof Double) {
            double a = (Double) left;
            double b = (Double) right;
            if (symbol.equals("*")) {
                return a * b;
            }
            // Doubles would yield Infinity or NaN for a zero divisor, and this check rejects them
            // as in the integer case; a nonzero divisor works as usual, so 5.5 % 2.0 gives 1.5.
            if (b == 0.0) {
                fail(operator, left, right, "Division by zero is not supported.");
            }
            return symbol.equals("/") ? a / b : a % b;
        }
        EvaluationErrors.raiseTypeMismatch(operator, left, right);
        throw null;
    }

    private static void fail(OperatorToken operator, Object left, Object right, String reason) {
        EvaluationErrors.raise(EvaluationErrors.format(left) + " " + operator + " " + EvaluationErrors.format(right), reason, null);
    }
}
