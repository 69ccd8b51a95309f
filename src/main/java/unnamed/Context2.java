package unnamed;

/**
 * The expression resolver a card's values are read with, under the name the view binders use.
 */
public interface Context2 extends ExpressionResolver {
}
