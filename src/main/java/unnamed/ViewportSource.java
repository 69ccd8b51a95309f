package unnamed;

/**
 * Where a matrix holder's viewport comes from.
 */
public interface ViewportSource {
}
