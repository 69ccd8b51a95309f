package unnamed;

/**
 * ValueEntry case carrying one ValueItem, fixed at construction.
 */
public final class ValueWrapper2 extends ValueEntry {
    public final ValueItem value;

    public ValueWrapper2(ValueItem value) {
        this.value = value;
    }
}
