package unnamed;

/**
 * An additive operator (+, -), told apart by its symbol.
 */
public interface SumOperator extends OperatorToken {
}
