package unnamed;

import java.util.HashMap;

/**
 * Names targets for statistics: a (type, key) with a name in names resolves to it, any other to
 * its key.
 */
public final class NameRegistry {
    private final HashMap<String, String> names = new HashMap<>();

    public final String resolveName(int type, String key) {
        String name = names.get(type + "/" + key);
        return name != null ? name : key;
    }
}
