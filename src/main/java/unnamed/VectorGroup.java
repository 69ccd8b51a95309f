/*
 * Tree node for vector drawable groups. children holds nested groups and paths in draw order,
 * transform holds the group's local matrix, and matrix holds the accumulated one. The copy
 * constructor clones a whole subtree recursively and registers every named group and path in a
 * NamedVectorMap, so nodes of the copy can be found by name.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

/**
 * A group of a vector drawable: children drawn in order under this group's transform.
 * matrix holds the stacked matrix of the last draw; transform is the group's own.
 */
public final class VectorGroup extends VectorNode {
    public final Matrix matrix = new Matrix();
    public final ArrayList children = new ArrayList();
    public final Matrix transform = new Matrix();
    public String groupName;

    public VectorGroup() {
    }

    /**
     * Deep copy: child groups and paths are copied, and every named node is entered in the map.
     */
    public VectorGroup(VectorGroup copy, NamedVectorMap targetsMap) {
        // Only the local transform is copied; matrix starts as identity in the copy.
        this.transform.set(copy.transform);
        this.groupName = copy.groupName;
        if (this.groupName != null) {
            // A group registers before its children, so registration runs depth-first in child
            // order.
            targetsMap.put(this.groupName, this);
        }
        for (int i = 0; i < copy.children.size(); i++) {
            Object copyChild = copy.children.get(i);
            if (copyChild instanceof VectorGroup) {
                this.children.add(new VectorGroup((VectorGroup) copyChild, targetsMap));
            } else {
                VectorPath newPath;
                if (copyChild instanceof FullPath) {
                    newPath = new FullPath((FullPath) copyChild);
                } else if (copyChild instanceof ClipPath) {
                    newPath = new ClipPath((ClipPath) copyChild);
                } else {
                    // Children must be groups, FullPath or ClipPath; anything else stops the copy
                    // with IllegalStateException.
                    throw new IllegalStateException("Unknown object in the tree!");
                }
                this.children.add(newPath);
                if (newPath.pathName != null) {
                    targetsMap.put(newPath.pathName, newPath);
                }
            }
        }
    }
}
