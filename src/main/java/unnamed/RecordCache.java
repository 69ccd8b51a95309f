package unnamed;

import java.util.HashMap;

/**
 * Cache of the view-creation records of a component.
 */
public final class RecordCache {
    public final int kind;
    public final HashMap<String, Object> records = new HashMap<>();

    public RecordCache(int kind) {
        this.kind = kind;
    }
}
