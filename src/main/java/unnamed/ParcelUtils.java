package unnamed;

/**
 * Merged base (also claimed by group images for its loader-callback role). Here: the item size of
 * an indicator shape (RoundedItemSize).
 */
public abstract class ParcelUtils {
}
