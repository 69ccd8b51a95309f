package unnamed;

/**
 * An equality operator (==, !=).
 */
public interface EqualityOperator extends OperatorToken {
}
