/*
 * GroupEntry holding a single key, which is also its string form.
 */
package unnamed;

/**
 * A value held by one key.
 */
public final class SingleEntry extends GroupEntry {
    public final String key;

    public SingleEntry(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
