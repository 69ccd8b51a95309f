package unnamed;

/**
 * A screen's lifecycle, as the saved-state handles of its view models attach to it.
 */
public final class LifecycleHandle {
}
