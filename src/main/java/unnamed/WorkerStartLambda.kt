/*
 * Holds a JobListenableFuture and a CoroutineWorker as a suspending block that takes a
 * CoroutineScope.
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerStartLambda(
    val input: JobListenableFuture,
    val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw IllegalStateException("Not implemented")
    }
}
