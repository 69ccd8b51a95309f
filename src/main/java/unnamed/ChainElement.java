package unnamed;

/**
 * One link of an element chain: the default element or a composite of several.
 */
public interface ChainElement {
}
