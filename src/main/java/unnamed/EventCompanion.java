package unnamed;

/**
 * Companion object of LifecycleEvent.
 */
public final class EventCompanion {
}
