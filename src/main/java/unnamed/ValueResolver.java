package unnamed;

/**
 * Resolves the values that a card's bindings refer to; as the configuration's default typeface
 * provider it gives the typeface for a weight.
 */
public interface ValueResolver extends TypefaceSource {
}
