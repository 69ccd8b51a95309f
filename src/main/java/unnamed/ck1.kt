package unnamed

import android.graphics.drawable.BitmapDrawable
import coil.memory.MemoryCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The engine, last of the loader's interceptors: maps the request's data, serves it from the
 * memory cache, else fetches and decodes it (and caches the bitmap).
 */
class ck1(val loader: ImageLoaderImpl, val requestService: wf1) {
    suspend fun a(request: ImageRequest, size: SizeSpec): ImageResult {
        val options = requestService.a(request, size)
        val components = loader.components
        var data: Any = request.data
        for (mapper in components.b) {
            mapper as c03
            if (mapper.b.isInstance(data)) (mapper.a as zm).a(data, options)?.let { data = it }
        }
        val keyer = components.c.firstOrNull { (it as c03).b.isInstance(data) } as c03?
        val key = when (val k = keyer?.a) {
            is pb4 -> k.a(data, options)
            is tq1 -> k.a(data, options)
            else -> null
        }?.let { MemoryCache.Key("$it-$size") }
        val cache = loader.memoryCacheRef.getValue() as t83?
        if (key != null && cache != null) {
            (cache.a.get(key) ?: cache.b.get(key))?.let {
                return SuccessResult(BitmapDrawable(request.context.resources, it.bitmap), request)
            }
        }
        val image = withContext(Dispatchers.IO) {
            val fetched = components.d.firstNotNullOfOrNull {
                it as c03
                if (!it.b.isInstance(data)) null
                else when (val f = it.a) {
                    is u82 -> f.a(data, options)
                    is nd -> f.a(data, options)
                    else -> null
                }
            } ?: throw IllegalStateException("Unable to fetch data. No fetcher supports: $data")
            if (fetched is wa2) (components.e.first() as mk).a(fetched, options).a() else fetched as DecodedImage
        }
        val drawable = image.drawable
        if (key != null && cache != null && drawable is BitmapDrawable) cache.a.set(key, drawable.bitmap, emptyMap<Any, Any>())
        return SuccessResult(drawable, request)
    }
}
