/*
 * Holds resolved resources by string name, tagged with a kind.
 */
package unnamed;

import java.util.HashMap;

/**
 * A component's cache of resolved resources (typefaces by name).
 */
public final class ResourceCache {
    public final int kind;
    public final HashMap<String, Object> entries = new HashMap<>();

    public ResourceCache(int kind) {
        this.kind = kind;
    }
}
