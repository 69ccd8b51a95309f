/*
 * An immutable pair that KeyValueStore.put writes as one string preference.
 */
package unnamed;

/**
 * A string value under a key.
 */
public final class KeyValueEntry {
    public final String key;
    public final String value;

    public KeyValueEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
