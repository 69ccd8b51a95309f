package unnamed;

/**
 * Resolves the values that a card's bindings refer to.
 */
public interface ValueResolver {
}
