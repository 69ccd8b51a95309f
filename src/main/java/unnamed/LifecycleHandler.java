/*
 * Lifecycle listener whose destroy callback defaults to dispose; implementers must supply start
 * and stop.
 */
package unnamed;

public interface LifecycleHandler extends LifecycleListener {
    void dispose();

    default void onDestroy(LifecycleSource owner) {
        dispose();
    }

    void onStart(LifecycleSource owner);

    void onStop(LifecycleSource owner);
}
