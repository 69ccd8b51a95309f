/*
 * Loads one image request through the loader's components. Mappers rewrite the data first. A keyer
 * may then give a memory cache key, and a cache hit returns at once. Otherwise fetching and
 * decoding run on the IO dispatcher, and the resulting bitmap is stored under that key.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import coil.memory.MemoryCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The engine, last of the loader's interceptors: maps the request's data, serves it from the
 * memory cache, else fetches and decodes it (and caches the bitmap).
 */
class EngineInterceptor(val loader: ImageLoaderImpl, val requestService: ImageRequestService) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(request: ImageRequest, size: SizeSpec): ImageResult {
        val options = requestService.options(request, size)
        val components = loader.components
        var data: Any = request.data
        // Every mapper whose class matches the current data runs, in order, so later mappers see
        // earlier results. A null from map keeps the data as it was.
        for (mapper in components.mappers) {
            mapper as Pair<*, Class<*>>
            if (mapper.second.isInstance(data)) {
                (mapper.first as ImageDataMapper).map(data, options)?.let { data = it }
            }
        }
        // Only the first matching keyer is used, and only the two keyer types listed give a key.
        // The size is appended, so one source loaded at two sizes gets two cache entries.
        val keyer = components.keyers.firstOrNull {
            (it as Pair<*, Class<*>>).second.isInstance(data)
        } as Pair<*, *>?
        val key = when (val k = keyer?.first) {
            is UriCacheKeyer -> k.key(data, options)
            is FileCacheKeyer -> k.key(data, options)
            else -> null
        }?.let { MemoryCache.Key("$it-$size") }
        // The strong cache is checked before the weak one, and a hit wraps the cached bitmap in a
        // new BitmapDrawable without fetching.
        val cache = loader.memoryCacheRef.value as StrongWeakMemoryCache?
        if (key != null && cache != null) {
            (cache.strongCache.get(key) ?: cache.weakCache.get(key))?.let {
                return SuccessResult(BitmapDrawable(request.context.resources, it.bitmap), request)
            }
        }
        val image = withContext(Dispatchers.IO) {
            // The first fetcher whose class matches and that returns a result wins. If none does,
            // the load fails with an IllegalStateException.
            val fetched = components.fetchers.firstNotNullOfOrNull {
                it as Pair<*, Class<*>>
                if (!it.second.isInstance(data)) null
                else when (val f = it.first) {
                    is HttpUriFetcher -> f.fetch(data, options)
                    is LocalDataFetcher -> f.fetch(data, options)
                    else -> null
                }
            } ?: throw IllegalStateException("Unable to fetch data. No fetcher supports: $data")
            // A FetchedSource still needs decoding by the first decoder factory, while any other
            // fetch result is taken to be already decoded.
            if (fetched is FetchedSource) (components.decoderFactories.first() as BitmapDecoderFactory).create(fetched, options).decode() else fetched as DecodedImage
        }
        val drawable = image.drawable
        // Only bitmap drawables that have a key are cached; other results are returned without
        // being stored.
        if (key != null && cache != null && drawable is BitmapDrawable) cache.strongCache.set(key, drawable.bitmap, emptyMap<Any, Any>())
        return SuccessResult(drawable, request)
    }
}
