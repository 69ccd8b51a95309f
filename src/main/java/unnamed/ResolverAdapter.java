/*
 * Pairs a ValueResolver with the kind number that tells adapters apart.
 */
package unnamed;

/**
 * Adapts the host's value resolver; kind 21 for the detail binder.
 */
public final class ResolverAdapter {
    public final int kind;
    public final ValueResolver resolver;

    public ResolverAdapter(int kind, ValueResolver resolver) {
        this.kind = kind;
        this.resolver = resolver;
    }
}
