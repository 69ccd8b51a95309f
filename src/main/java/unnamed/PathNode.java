/*
 * Stores one command as a letter and its float parameters, in the form PathParser.toPath reads.
 */
package unnamed;

/**
 * One command of vector path data: the command letter and its parameters.
 */
public final class PathNode extends PathParser {
    public char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    /**
     * The copy clones params, so changing the copy's numbers leaves the source node unchanged.
     */
    public PathNode(PathNode copy) {
        this.type = copy.type;
        this.params = copy.params.clone();
    }
}
