package unnamed;

/**
 * An ordering operator (<, <=, >, >=), told apart by its symbol.
 */
public interface ComparisonOperator extends OperatorToken {
}
