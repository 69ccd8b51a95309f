/*
 * Every decoder from create gets the same semaphore, created once with maxParallelism permits,
 * together with the exif policy value.
 */
package unnamed

import kotlinx.coroutines.sync.Semaphore

/**
 * Makes bitmap decoders that share [maxParallelism] permits; [exifPolicy] as
 * CoilLoaderOptions.exifOrientationPolicy.
 */
class BitmapDecoderFactory(maxParallelism: Int, val exifPolicy: Int) {
    val semaphore = Semaphore(maxParallelism)

    fun create(source: FetchedSource, options: FetchOptions): SourceDecoder = SemaphoreLimitedTask(source, options, semaphore, exifPolicy)
}
