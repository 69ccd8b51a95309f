/*
 * An immutable pair; the value is untyped, so readers must cast it themselves.
 */
package unnamed;

/**
 * A value with the string key it was loaded under.
 */
public final class KeyedEntry {
    public final String key;
    public final Object value;

    public KeyedEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
