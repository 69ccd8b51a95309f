package unnamed;

/**
 * Supplies the element placed before the default one in a chain.
 */
public interface ElementProvider {
    ChainElement get();
}
