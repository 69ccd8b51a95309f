/*
 * Vector path element that holds a name, flags and an array of path nodes. setPathData overwrites
 * the current nodes in place when CommonUtils.canMorph accepts the pair, and otherwise replaces
 * them with a copy. The copy constructor copies the nodes, name and flags and starts version at 0.
 */
package unnamed;

public abstract class VectorPath extends VectorElement {
    public int flags;
    public PathNode[] pathData;
    public String pathName;

    public int version;

    public VectorPath() {
        this.pathData = null;
        this.version = 0;
    }

    public PathNode[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(PathNode[] nodes) {
        // When canMorph refuses, the path stores CommonUtils.deepCopyNodes(nodes) rather than the
        // caller's array.
        if (!CommonUtils.canMorph(this.pathData, nodes)) {
            this.pathData = CommonUtils.deepCopyNodes(nodes);
            return;
        }
        // In place: the existing node objects are kept, and each takes the new node's type and
        // parameter values up to the new node's parameter count, so anything holding those objects
        // sees the update.
        PathNode[] existingNodes = this.pathData;
        for (int i = 0; i < nodes.length; i++) {
            existingNodes[i].type = nodes[i].type;
            int j = 0;
            while (true) {
                float[] fArr = nodes[i].params;
                if (j >= fArr.length) {
                    break;
                }
                existingNodes[i].params[j] = fArr[j];
                j++;
            }
        }
    }

    public VectorPath(VectorPath path) {
        this.pathData = null;
        this.version = 0;
        this.pathName = path.pathName;
        this.flags = path.flags;
        this.pathData = CommonUtils.deepCopyNodes(path.pathData);
    }
}
