package unnamed;

/**
 * Marks the listeners of a load.
 */
public interface BaseListener {
}
