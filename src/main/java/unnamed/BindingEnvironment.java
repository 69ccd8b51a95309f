/*
 * Immutable pair of a card view and its resolver; same fields as BindingContext, but a separate
 * type.
 */
package unnamed;

/**
 * What state binding runs in: the card view and its resolver.
 */
public final class BindingEnvironment {
    public final DivView divView;
    public final ExpressionResolver resolver;

    public BindingEnvironment(DivView divView, ExpressionResolver resolver) {
        this.divView = divView;
        this.resolver = resolver;
    }
}
