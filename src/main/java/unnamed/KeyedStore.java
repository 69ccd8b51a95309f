/*
 * Mixes two key types in one insertion-ordered map, so each reader casts the value it expects.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * An in-memory store shared by templates and patches: templates are kept under their String id,
 * patch maps (PatchHolder) under the DataTag they were registered for.
 */
public class KeyedStore {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

    public TemplateModel lookup(String templateId) {
        // A missing id returns null; an id that maps to something other than a TemplateModel
        // throws ClassCastException.
        return (TemplateModel) entries.get(templateId);
    }

    /** The divs the patch registered for tag puts in place of the div with id, or null. */
    public List<Object> itemsFor(DataTag tag, String id) {
        PatchHolder holder = (PatchHolder) entries.get(tag);
        if (holder == null) {
            return null;
        }
        // The result, null included, comes straight from PatchHolder.itemsFor.
        return holder.itemsFor(id);
    }
}
