/*
 * Holds the environment for one run. evaluate hands the evaluator to the node, so the node can
 * read the environment and evaluate its children.
 */
package unnamed;

/**
 * Evaluates expression nodes against one environment.
 */
public final class Evaluator {
    public final Environment environment;

    public Evaluator(Environment environment) {
        this.environment = environment;
    }

    public final Object evaluate(CallContext node) {
        return node.eval(this);
    }

    /**
     * Applies a comparison operator (read from its symbol) to two values of one type.
     */
    public static boolean compare(ComparisonOperator operator, Comparable left, Comparable right) {
        int order = left.compareTo(right);
        // Chosen by the operator's toString. With 2 against 5 the order is negative, so "<" is
        // true and ">=" is false; any other symbol throws UnmatchedBranchException.
        switch (operator.toString()) {
            case "<":
                return order < 0;
            case "<=":
                return order <= 0;
            case ">":
                return order > 0;
            case ">=":
                return order >= 0;
            default:
                throw new UnmatchedBranchException();
        }
    }
}
