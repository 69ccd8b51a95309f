/*
 * Decodes a fetched source while holding a permit from the shared semaphore, running the blocking
 * step through runInterruptible so that cancellation interrupts the thread.
 */
package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SemaphoreLimitedTask(
    val source: FetchedSource,
    val options: FetchOptions,
    val semaphore: Semaphore,
    val exifPolicy: Int
) : SourceDecoder {
    override suspend fun decode(): DecodedImage {
        return semaphore.withPermit {
            runInterruptible(block = ValueMapper(1, this)) as DecodedImage
        }
    }
}
