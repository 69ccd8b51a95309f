package unnamed;

/**
 * A multiplicative operator (*, /, %), told apart by its symbol.
 */
public interface ProductOperator extends OperatorToken {
}
