package unnamed;

/**
 * Reads the values of a card's expressions by name.
 */
public interface ExpressionResolver {
}
