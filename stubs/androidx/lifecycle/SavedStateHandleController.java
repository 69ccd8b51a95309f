// Stand-in for androidx.lifecycle:lifecycle-viewmodel-savedstate SavedStateHandleController (AAR only).
package androidx.lifecycle;

import unnamed.LifecycleHandle;
import unnamed.StateRegistry;

/**
 * Ties a view model's saved-state handle, under its key, to a screen's saved-state registry.
 */
public final class SavedStateHandleController {
    private final String key;
    private boolean attached;

    public SavedStateHandleController(String key) {
        this.key = key;
    }

    public boolean isAttached() {
        return attached;
    }

    public void attachToLifecycle(StateRegistry registry, LifecycleHandle lifecycle) {
        if (attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        attached = true;
        // Lifecycle is ignored here; the library also registers itself as its observer.
        registry.providers.put(key, this);
    }
}
