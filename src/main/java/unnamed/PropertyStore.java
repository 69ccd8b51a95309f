/*
 * Holds property values in one untyped map shared by the keys that own entries in it.
 */
package unnamed;

import java.util.HashMap;

/**
 * Values of {@link PropertyKey}s, keyed by the key itself. A key reads and writes its own entry.
 */
public final class PropertyStore {
    public final HashMap values = new HashMap();
}
