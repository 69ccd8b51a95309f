package unnamed;

/**
 * What an IndexedReference points at. No caller reads any member of it.
 */
public interface ReferenceTarget {
}
