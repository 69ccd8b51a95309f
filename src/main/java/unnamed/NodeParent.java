package unnamed;

/**
 * The parent a created node is bound to.
 */
public interface NodeParent {
}
