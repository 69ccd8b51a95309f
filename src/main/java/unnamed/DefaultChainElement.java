/*
 * Immutable: source and keys are set once by the constructor and exposed as final fields, with no
 * null checks.
 */
package unnamed;

/**
 * The chain element built from the bundle's source, reporting its errors to keys.
 */
public final class DefaultChainElement implements ChainElement {
    public final ElementSource source;
    public final TemplateKeys keys;

    public DefaultChainElement(ElementSource source, TemplateKeys keys) {
        this.source = source;
        this.keys = keys;
    }
}
