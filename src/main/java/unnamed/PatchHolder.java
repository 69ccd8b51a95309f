/*
 * Wraps a PatchSpec and, once in the constructor, maps each change's div id to its replacement
 * items, so itemsFor is one lookup. The map keeps the changes' order; if two changes share an id,
 * the later items replace the earlier ones.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/** A patch with its changes indexed by the id of the div each one replaces. */
public final class PatchHolder {
    public final PatchSpec patch;
    public final ValueExpression mode;
    public final PatchSpec.ChangeList changes;
    public final LinkedHashMap<String, List<Object>> itemsById = new LinkedHashMap<>();

    public PatchHolder(PatchSpec patch) {
        this.patch = patch;
        this.mode = patch.mode;
        this.changes = patch.changes;
        for (PatchSpec.Change change : patch.changes.list) {
            itemsById.put(change.id, change.items);
        }
    }

    /**
     * Returns null for an id that no change names.
     */
    public List<Object> itemsFor(String id) {
        return itemsById.get(id);
    }
}
