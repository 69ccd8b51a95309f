package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * The interceptor chain of a request: runs the loader's interceptor [index], which gets the chain
 * of those after it; the last, the engine (ck1), loads the image.
 */
class n83(
    val request: ImageRequest,
    val loader: ImageLoaderImpl,
    val size: SizeSpec,
    val listener: RequestOutcomeListener,
    /** The placeholder shown came from the memory cache. */
    val cached: Bitmap?,
    val index: Int = 0
) : suspend (CoroutineScope) -> ImageResult {
    override suspend fun invoke(scope: CoroutineScope): ImageResult = proceed(request)

    @Suppress("UNCHECKED_CAST")
    suspend fun proceed(request: ImageRequest): ImageResult {
        val interceptor = loader.interceptors[index]
        if (interceptor is ck1) return interceptor.a(request, size)
        return (interceptor as suspend (n83) -> ImageResult)(n83(request, loader, size, listener, cached, index + 1))
    }
}
