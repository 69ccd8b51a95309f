/*
 * Suspends the caller until a lifecycle reaches STARTED, using a one-shot observer.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Lifecycle waits. */
object RequestLifecycles {
    /** Returns once the lifecycle (null: none) is at least started. */
    @JvmStatic
    suspend fun awaitStarted(lifecycle: Lifecycle?) {
        // Returns without suspending when there is no lifecycle or it has already started.
        if (lifecycle == null || lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        suspendCancellableCoroutine { cont ->
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_START) {
                        // The observer removes itself on the first ON_START, so later starts do
                        // not try to resume the finished continuation.
                        lifecycle.removeObserver(this)
                        cont.resume(Unit)
                    }
                }
            })
        }
    }
}
