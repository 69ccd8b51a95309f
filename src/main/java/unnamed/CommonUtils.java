package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Null-safe equality.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Whether the two path data can morph into each other: same length, and each pair of nodes
     * has the same command and as many parameters.
     */
    public static boolean canMorph(PathNode[] nodesFrom, PathNode[] nodesTo) {
        if (nodesFrom == null || nodesTo == null) {
            return false;
        }
        if (nodesFrom.length != nodesTo.length) {
            return false;
        }
        for (int i = 0; i < nodesFrom.length; i++) {
            if (nodesFrom[i].type != nodesTo[i].type || nodesFrom[i].params.length != nodesTo[i].params.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * A copy of the path data whose nodes share nothing with the source's; null stays null.
     */
    public static PathNode[] deepCopyNodes(PathNode[] source) {
        if (source == null) {
            return null;
        }
        PathNode[] copy = new PathNode[source.length];
        for (int i = 0; i < source.length; i++) {
            copy[i] = new PathNode(source[i]);
        }
        return copy;
    }
}
