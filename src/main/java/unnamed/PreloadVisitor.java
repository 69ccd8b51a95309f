/*
 * Keeps what a preload pass needs (storage helper, counter, callback, resolver) together with a
 * list of load handles. The reference built in the constructor cancels every handle in that list.
 * visit walks the tree depth first and descends into each item with that item's own resolver.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Walks a div tree before it is shown, so the loads its nodes need start early; the reference
 * cancels every load started. Each load is counted by the counter.
 */
public final class PreloadVisitor {
    public final DivStorageHelper helper;
    public final LoadCounter counter;
    public final LoadCallback callback;
    public final ExpressionResolver resolver;
    public final ArrayList handles = new ArrayList();
    public final LoadReference reference;

    public PreloadVisitor(DivStorageHelper helper, LoadCounter counter, LoadCallback callback, ExpressionResolver resolver) {
        this.helper = helper;
        this.counter = counter;
        this.callback = callback;
        this.resolver = resolver;
        // The lambda reads handles when it runs, not when it is built, so handles added later are
        // cancelled too.
        this.reference = () -> {
            for (Object handle : this.handles) {
                ((LoadHandle) handle).cancel();
            }
        };
    }

    /**
     * Visits the element, then its items with the resolver each is read with.
     */
    public void visit(Element element, ExpressionResolver resolver) {
        // The recursion stops at elements with no items, and children are visited in the order
        // getItems returns them.
        for (Object item : MediaHelper.getItems(element, resolver)) {
            TreeNode node = (TreeNode) item;
            visit(node.element, node.resolver);
        }
    }
}
