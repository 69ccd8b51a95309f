package unnamed;

/**
 * A drawable leaf of a vector drawable's tree (the base of full paths and clip paths).
 */
public abstract class VectorElement extends VectorNode {
}
