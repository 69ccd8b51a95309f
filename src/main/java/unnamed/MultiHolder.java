/*
 * Holder whose meaning depends on kind; for kind 0, resolve walks a div tree depth first, swapping
 * each div whose id the PatchHolder has items for and recording the ids it used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Two roles. Kind 0 applies a patch over div trees: first is the PatchHolder, second the set of
 * change ids applied so far. Kind 26 is a stage made by a wrapped factory: first is the stage it
 * wraps, second the list handed with it.
 */
public final class MultiHolder implements Stage {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiHolder(PatchHolder patch) {
        this.kind = 0;
        this.first = patch;
        this.second = new LinkedHashSet<String>();
    }

    public MultiHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The divs that stand for div after patching: the patch's items when a change targets the
     * div's id (the id is recorded as applied), else the div itself with its children patched.
     */
    @SuppressWarnings("unchecked")
    public List<Object> resolve(Object div, Resolver resolver) {
        // Only kind 0 holders may call resolve, because first and second are cast to PatchHolder
        // and LinkedHashSet.
        DivNode node = (DivNode) div;
        PatchHolder patch = (PatchHolder) first;
        // A matched div is replaced wholesale, so its own children are not visited; an empty
        // replacement removes it from its parent's items.
        if (node.id != null) {
            List<Object> replacement = patch.itemsFor(node.id);
            if (replacement != null) {
                ((LinkedHashSet<String>) second).add(node.id);
                return replacement;
            }
        }
        if (node.items == null) {
            return Collections.singletonList(div);
        }
        // Each child may expand to several divs or none, e.g. children [a, b] with b's id patched
        // to [c, d] become [a, c, d].
        List<Object> children = new ArrayList<>();
        for (Object child : node.items) {
            children.addAll(resolve(child, resolver));
        }
        return Collections.singletonList(node.withItems(children));
    }
}
