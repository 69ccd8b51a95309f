package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class SemaphoreLimitedTask(
    val request: FetchedSource,
    val listener: FetchOptions,
    val semaphore: Semaphore,
    val permits: Int
) : b50 {
    override suspend fun a(): DecodedImage {
        // Holds one permit for the whole blocking call, so this task never exceeds the semaphore's
        // limit.
        return semaphore.withPermit {
            runInterruptible(block = ValueMapper(1, this)) as DecodedImage
        }
    }
}
