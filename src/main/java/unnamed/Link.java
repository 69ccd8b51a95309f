package unnamed;

/**
 * A logical binary operator.
 */
public interface Link extends LogicalOperator {
}
