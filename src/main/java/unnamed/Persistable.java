package unnamed;

/**
 * Marks a value that can be saved and restored as a bundle of its fields.
 */
public interface Persistable {
}
