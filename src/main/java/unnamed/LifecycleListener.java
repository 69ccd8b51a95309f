package unnamed;

/**
 * Marks an object that observes a lifecycle.
 */
public interface LifecycleListener {
}
