/*
 * Coroutine body that waits for the preloader to finish one config and passes the boolean result
 * to the callback, which then reports the finish.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Preloads a custom video div's config and hands the result (true when it loaded) to the callback.
 */
class PreloadTask(
    val preloader: VideoPreloader,
    val config: VideoConfig,
    val callback: PreloadCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until preloadAndAwait returns, so the callback runs only after the preload has
        // ended.
        callback.invoke(preloader.preloadAndAwait(config))
    }
}
