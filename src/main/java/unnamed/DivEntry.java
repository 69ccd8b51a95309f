package unnamed;

/**
 * Base of the sealed div entry cases; DivWrapper holds one DivHolder.
 */
public abstract class DivEntry {
}
