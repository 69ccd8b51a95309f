/*
 * Pairs an element source with a set of template keys in one immutable holder; both are fixed at
 * construction.
 */
package unnamed;

/**
 * The source and error logger a default chain element is built from.
 */
public final class ComponentBundle {
    public final ElementSource source;
    public final TemplateKeys keys;

    public ComponentBundle(ElementSource source, TemplateKeys keys) {
        this.source = source;
        this.keys = keys;
    }
}
