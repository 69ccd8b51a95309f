/*
 * Immutable wrapper pairing this ValueEntry case with its item.
 */
package unnamed;

/**
 * ValueEntry case carrying one ValueItem, fixed at construction.
 */
public final class ValueItemEntry extends ValueEntry {
    public final ValueItem value;

    public ValueItemEntry(ValueItem value) {
        this.value = value;
    }
}
