/*
 * A coroutine context element registered under the CoroutineExceptionHandler key, so uncaught
 * failures of coroutines that carry it arrive here. Each failure is logged under the CardsLoader
 * tag and shown through the host with its toString.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Receives a benchmark run's uncaught failure: logs it and shows it as the host's status. */
class ExceptionHandler(val host: ViewHolderHost) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("CardsLoader", "Benchmark failed", exception)
        host.showStatus("Failed: $exception")
    }
}
