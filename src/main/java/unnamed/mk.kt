package unnamed

import kotlinx.coroutines.sync.Semaphore

/** Makes bitmap decoders that share [maxParallelism] permits; [exifPolicy] as na2.e. */
class mk(maxParallelism: Int, val exifPolicy: Int) {
    val semaphore = Semaphore(maxParallelism)

    fun a(source: FetchedSource, options: FetchOptions): b50 = SemaphoreLimitedTask(source, options, semaphore, exifPolicy)
}
