/*
 * Exposes the coroutine scope of an owner whose lifetime bounds the jobs run in it.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Something with a lifecycle (a screen) whose coroutine scope is cancelled when it ends.
 */
public interface ScopedOwner {
    CoroutineScope getCoroutineScope();
}
