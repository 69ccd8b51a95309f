/*
 * Map from a (type, key) pair to a display name, with the key itself as fallback; re-registering a
 * pair replaces its name.
 */
package unnamed;

import java.util.HashMap;

/**
 * Names targets for statistics: a (type, key) registered under a name resolves to it, any other
 * to its key.
 */
public final class NameRegistry {
    private final HashMap<String, String> names = new HashMap<>();

    public final void register(int type, String key, String name) {
        // The composite key joins type and key, e.g. register(2, "btn", "Buy") stores "2/btn".
        names.put(type + "/" + key, name);
    }

    public final String resolveName(int type, String key) {
        String name = names.get(type + "/" + key);
        return name != null ? name : key;
    }
}
