package unnamed;

/**
 * A loaded image other than a plain bitmap.
 */
public interface LoadedItem {
}
