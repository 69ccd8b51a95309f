package unnamed;

/**
 * Each lifecycle callback receives the source whose state changed.
 */
public interface LifecycleHandler extends LifecycleListener {
    void dispose();

    void onDestroy(LifecycleSource owner);

    void onStart(LifecycleSource owner);

    void onStop(LifecycleSource owner);
}
