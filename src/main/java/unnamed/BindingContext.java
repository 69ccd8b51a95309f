/*
 * Immutable pair of a card view and its expression resolver, passed together so binding code takes
 * one argument.
 */
package unnamed;

/**
 * What a binder works with: the card view and the resolver of its expressions.
 */
public final class BindingContext {
    public final DivView divView;
    public final ExpressionResolver resolver;

    public BindingContext(DivView divView, ExpressionResolver resolver) {
        this.divView = divView;
        this.resolver = resolver;
    }
}
