/*
 * Fills the factory's cache from a spec's source. Without a cache, it simply reads the source to
 * its end.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.IOException

/**
 * Loads a spec's whole resource into the factory's cache under the spec's key; a resource already
 * cached is left alone, and without a cache the bytes are only read. A failed read is a
 * PreloadException.
 */
class DataSpecLoadTask(
    val dataSourceFactory: VideoDataSourceFactory,
    val spec: DataSpec
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cache = dataSourceFactory.cache
        // A non-null file for the key counts as already cached, so the source is not even opened.
        if (cache != null && cache.getFile(spec.key) != null) {
            return
        }
        try {
            // use closes the input even when put or the read throws.
            dataSourceFactory.open(spec.uri, spec.key).use { input ->
                if (cache != null) {
                    cache.put(spec.key, input)
                } else {
                    val buffer = ByteArray(8192)
                    while (input.read(buffer) != -1) {
                        // Reading only.
                    }
                }
            }
        } catch (e: IOException) {
            // Only IOException is wrapped, and every other exception passes through as it is.
            throw PreloadException("Cannot load ${spec.uri}", e)
        }
    }
}
