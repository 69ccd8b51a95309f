/*
 * Looks up the coroutine scope of a lifecycle owner or of a view model.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scopes tied to lifecycles.
 */
public final class Scopes {
    private Scopes() {
    }

    /**
     * The owner's scope: its jobs end with the owner.
     */
    public static CoroutineScope lifecycleScope(ScopedOwner owner) {
        return owner.getCoroutineScope();
    }

    /**
     * The model's scope, made on first use and kept in its tags: its jobs end when it is cleared.
     */
    public static CoroutineScope viewModelScope(ViewModelBase model) {
        // Locking the tags map makes the check and the insert a single step, so concurrent first
        // calls share one scope.
        synchronized (model.tags) {
            Object scope = model.tags.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                scope = new ModelScope();
                model.tags.put("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", scope);
            }
            // Whatever is stored under the key must be a CoroutineScope, or the cast throws.
            return (CoroutineScope) scope;
        }
    }
}
