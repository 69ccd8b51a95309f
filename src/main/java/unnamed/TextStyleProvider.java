package unnamed;

/**
 * Supplies the typefaces of the text styles that cards name.
 */
public interface TextStyleProvider {
}
