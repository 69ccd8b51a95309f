package unnamed;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface NodeFactory {
    Node create(NodeId id, NodeBag bag, NodeOptions options);
}
