/*
 * Map of settings by key, kept in the order keys were first added.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Settings by key, in insertion order. */
public final class SettingStore {
    public final LinkedHashMap<String, SettingEntry> entries = new LinkedHashMap<>();

    public boolean contains(String key) {
        return entries.containsKey(key);
    }

    public SettingEntry find(String key) {
        return entries.get(key);
    }

    public void add(SettingEntry entry) {
        // Adding a known key replaces its entry but keeps its original position; find returns null
        // for an unknown key.
        entries.put(entry.key(), entry);
    }
}
