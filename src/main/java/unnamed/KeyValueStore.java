/*
 * Wraps a SharedPreferences instance for string-only writes and reads.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * String values kept in shared preferences.
 */
public final class KeyValueStore {
    public final SharedPreferences preferences;

    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void put(KeyValueEntry entry) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        preferences.edit().putString(entry.key, entry.value).apply();
    }

    /** The value under key, or null. */
    public String get(String key) {
        return preferences.getString(key, null);
    }
}
