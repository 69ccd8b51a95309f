package unnamed;

/**
 * A comparison operator token.
 */
public interface Operator extends ComparisonOperator {
}
