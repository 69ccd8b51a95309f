package unnamed;

/**
 * An object that has a lifecycle; lifecycle callbacks receive it.
 */
public interface LifecycleSource {
}
