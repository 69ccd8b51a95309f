/*
 * Serves as the coroutine exception handler element of the loader's scope and logs each uncaught
 * exception instead of rethrowing it.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs what an enqueued request of the loader throws, so it does not end the loader's scope. */
class RequestFailureLogger(key: CoroutineExceptionHandler.Key, val loader: ImageLoaderImpl) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only logs; the exception is not rethrown.
        Log.e("RealImageLoader", "Request failed", exception)
    }
}
