package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerDoWorkLambda(
    val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any throwable, including cancellation, goes to worker.future instead of propagating.
        try {
            val value = worker.doWork()
            worker.future.set(value)
        } catch (e: Throwable) {
            worker.future.setException(e)
        }
    }
}
