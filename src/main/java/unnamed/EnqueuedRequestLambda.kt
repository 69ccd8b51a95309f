/*
 * Wraps one request as a suspend function of a coroutine scope; the scope is ignored, and the
 * result comes from the loader's executeRequest.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The body of an enqueued request: executes it on the loader. */
class EnqueuedRequestLambda(val loader: ImageLoaderImpl, val request: ImageRequest) : suspend (CoroutineScope) -> ImageResult {
    override suspend fun invoke(scope: CoroutineScope): ImageResult = loader.executeRequest(request)
}
