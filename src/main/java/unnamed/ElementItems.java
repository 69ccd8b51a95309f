/*
 * Turns the children of different kinds of layout node into lists of tree nodes, each paired with
 * the given resolver. Most methods pass straight to ArgUtils, while fromGroup builds its list
 * itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The child nodes of layout nodes, as tree nodes read with a resolver.
 */
public final class ElementItems {
    private ElementItems() {
    }

    public static List fromChildren(ContainerProperties container, ExpressionResolver resolver) {
        return ArgUtils.childrenItems(container, resolver);
    }

    /**
     * A grid's cells, without the empty ones.
     */
    public static List itemsOf(ElementListProperties grid) {
        return ArgUtils.repeatChildren(grid);
    }

    public static List toNodes(List elements, ExpressionResolver resolver) {
        return ArgUtils.toItems(elements, resolver);
    }

    public static List fromSwitch(ElementListProperties gallery, ExpressionResolver resolver) {
        return ArgUtils.switchItems(gallery, resolver);
    }

    public static List fromMask(ElementListProperties pager, ExpressionResolver resolver) {
        return ArgUtils.maskItems(pager, resolver);
    }

    /**
     * The tabs' contents (GroupItem elements); tabs without content are skipped.
     */
    public static List fromGroup(ElementListProperties tabs, ExpressionResolver resolver) {
        // A new list is built on each call, in the tabs' order.
        ArrayList result = new ArrayList();
        for (Object item : tabs.items) {
            // Every item must be a GroupItem, or the cast throws ClassCastException. A null
            // element skips that tab, so the result can be shorter than tabs.items.
            Element element = ((GroupItem) item).element;
            if (element != null) {
                result.add(new TreeNode(element, resolver));
            }
        }
        return result;
    }
}
