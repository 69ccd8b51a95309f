package unnamed;

/**
 * The expression resolver a card's values are read with: it reads expression fields and evaluates
 * raw expression text.
 */
public interface CardExpressionResolver extends ExpressionResolver, Resolver {
}
