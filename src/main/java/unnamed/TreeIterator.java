/*
 * Walks one level of a tree of elements: the first next call yields the root node, later calls
 * yield its child nodes one by one, then null. The children list is built once, on first need, by
 * childNodes, which maps each element kind to its nested elements wrapped with the root's
 * resolver. primed, children and index are the cursor state shared by these calls; filter can veto
 * the root and onExhausted is told when no child is left.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TreeIterator implements NodeIterator {

    public final TreeNode root;
    public final Callback onExhausted;
    public final Callback filter;

    public List children;
    public int index;
    public boolean primed;

    public TreeIterator(TreeNode root, Callback filter, Callback onExhausted) {
        this.root = root;
        this.filter = filter;
        this.onExhausted = onExhausted;
    }

    @Override
    public TreeNode getItem() {
        return root;
    }

    @Override
    public TreeNode next() {
        var root = this.root;

        if (!this.primed) {
            // A rejected root gives null and leaves primed false, so the filter is asked again on
            // the next call.
            if (this.filter != null && !(Boolean) filter.invoke(root.element)) {
                return null;
            }

            this.primed = true;

            return root;
        }

        var children = this.children;

        // Built once and reused by all later calls.
        if (children == null) {
            this.children = children = childNodes(root.element, root.resolver);
        }

        TreeNode node = null;

        // With two children, calls return the root, child 0, child 1, then null.
        if (this.index < children.size()) {
            node = (TreeNode) children.get(this.index++);
        } else if (this.onExhausted != null) {
            onExhausted.invoke(root.element);
        }

        return node;
    }

    // Leaf elements have no children; the other kinds expose their nested elements as tree nodes.
    private static List childNodes(Element element, ExpressionResolver context) {
        if (element instanceof BlankElement
                || element instanceof ImageElement
                || element instanceof RuleElement
                || element instanceof TextElement
                || element instanceof LineElement
                || element instanceof TableElement
                || element instanceof ListElement
                || element instanceof FrameElement
                || element instanceof ShapeElement
                || element instanceof VideoElement
        ) {
            return EmptyItemList.INSTANCE;
        }

        if (element instanceof ChildrenElement) {
            return ElementItems.fromChildren(((ChildrenElement) element).value, context);
        }

        // The repeated items are first taken out of the element, then wrapped as nodes with the
        // resolver.
        if (element instanceof RepeatElement) {
            var source = ElementItems.itemsOf(((RepeatElement) element).value);

            return ElementItems.toNodes(source, context);
        }

        if (element instanceof SwitchElement) {
            return ElementItems.fromSwitch(((SwitchElement) element).value, context);
        }

        if (element instanceof MaskElement) {
            return ElementItems.fromMask(((MaskElement) element).value, context);
        }

        if (element instanceof GroupElement) {
            return ElementItems.fromGroup(((GroupElement) element).value, context);
        }

        if (element instanceof ContainerElement) {
            var source = (Iterable<ContainerItem>) ((ContainerElement) element).value.items;

            var result = new ArrayList();

            for (ContainerItem slot : source) {
                Element child = slot.element;

                // Items without an element are skipped, so three items with one empty give two
                // nodes.
                if (child != null) {
                    result.add(new TreeNode(child, context));
                }
            }

            return result;
        }

        // Any element kind not handled above is rejected with a ValidationException.
        throw new ValidationException();
    }

}
