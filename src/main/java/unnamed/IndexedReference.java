/*
 * Immutable pairing of a ReferenceTarget with an integer index, both fixed in the constructor.
 */
package unnamed;

public final class IndexedReference {
    public final ReferenceTarget reference;
    public final int index;

    public IndexedReference(ReferenceTarget reference, int i) {
        this.reference = reference;
        this.index = i;
    }
}
