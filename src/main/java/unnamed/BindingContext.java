package unnamed;

/** Where a div is bound: the div view and the resolver of its expressions. */
public final class BindingContext {
    public final DivView divView;
    public final Resolver resolver;

    public BindingContext(DivView divView, Resolver resolver) {
        this.divView = divView;
        this.resolver = resolver;
    }
}
