package unnamed;

/**
 * Reads the values of a card's expressions by name.
 */
public interface ExpressionResolver {
    /**
     * The current value of an expression (kind 1) field.
     */
    Object get(Expression expression);

    /**
     * Calls back with each new value of the expression until the handle is closed.
     */
    SubscriptionHandle subscribe(Expression expression, Callback callback);
}
