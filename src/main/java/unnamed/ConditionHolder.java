/*
 * Wraps one condition, fixed at construction, for later checks against a resolver.
 */
package unnamed;

/**
 * Holds a condition checked against a card's resolver.
 */
public final class ConditionHolder {
    public final Condition condition;

    public ConditionHolder(Condition condition) {
        this.condition = condition;
    }

    /** A condition whose value depends on the resolver's variables. */
    public interface Condition {
        /**
         * Evaluated on every call; results are not cached.
         */
        boolean check(CardExpressionResolver resolver);
    }
}
