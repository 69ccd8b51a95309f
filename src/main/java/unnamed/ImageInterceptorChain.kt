/*
 * Walks the loader's interceptors by position. Each non-engine interceptor is invoked with a new
 * chain one index further on, and calling proceed on that chain moves to the next. Size, listener
 * and cached placeholder stay the same throughout, while each step may pass on a different
 * request.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * The interceptor chain of a request: runs the loader's interceptor [index], which gets the chain
 * of those after it; the last, the engine (EngineInterceptor), loads the image.
 */
class ImageInterceptorChain(
    val request: ImageRequest,
    val loader: ImageLoaderImpl,
    val size: SizeSpec,
    val listener: RequestOutcomeListener,
    /** The placeholder shown came from the memory cache. */
    val cached: Bitmap?,
    val index: Int = 0
) : suspend (CoroutineScope) -> ImageResult {
    /**
     * Ignores the scope and starts from the request the chain was built with.
     */
    override suspend fun invoke(scope: CoroutineScope): ImageResult = proceed(request)

    @Suppress("UNCHECKED_CAST")
    suspend fun proceed(request: ImageRequest): ImageResult {
        // There is no bounds check, so an EngineInterceptor must be reached before the list ends.
        // For [A, engine], A gets chain 1, whose proceed loads the image.
        val interceptor = loader.interceptors[index]
        if (interceptor is EngineInterceptor) return interceptor.load(request, size)
        // Any other interceptor must be a suspend function taking the chain; anything else fails
        // this cast.
        return (interceptor as suspend (ImageInterceptorChain) -> ImageResult)(ImageInterceptorChain(request, loader, size, listener, cached, index + 1))
    }
}
