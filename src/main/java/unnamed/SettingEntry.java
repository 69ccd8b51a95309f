/*
 * Mutable key and value pair: the key is fixed while the value can be replaced.
 */
package unnamed;

/** A named setting and its value. */
public final class SettingEntry {
    public final String key;
    public Object value;

    public SettingEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public Object value() {
        return value;
    }

    /**
     * Takes only a String, though the constructor accepts any Object value.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
