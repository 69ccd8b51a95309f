/*
 * Immutable pairing of a storage key with its raw JSON object; getKey returns the key.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A raw JSON record of the card storage under its key.
 */
public final class ValueRecord {
    public final String key;
    public final JSONObject data;

    public ValueRecord(String key, JSONObject data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }
}
