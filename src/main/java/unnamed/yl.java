package unnamed;

/**
 * Arithmetic helpers of the expression engine and of the geometry code.
 */
public final class yl {
    private yl() {
    }

    /**
     * Applies an additive operator, as ArithmeticEvaluator.evaluateSum does.
     */
    public static Object q(SumOperator operator, Object left, Object right) {
        return ArithmeticEvaluator.evaluateSum(operator, left, right);
    }

    /**
     * The distance between the points (aX, aY) and (bX, bY).
     */
    public static float k(float aX, float aY, float bX, float bY) {
        double dx = aX - bX;
        double dy = aY - bY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
