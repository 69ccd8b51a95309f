package unnamed;

/**
 * A logical operator (&&, ||). It takes Boolean operands, the right one evaluated only when needed.
 */
public interface LogicalOperator extends OperatorToken {
}
