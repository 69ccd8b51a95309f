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
}
