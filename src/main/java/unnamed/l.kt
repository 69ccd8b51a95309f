package unnamed

import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/** View requests. */
object l {
    /** Makes the job the view's current request (cancelling the one before) and returns its handle. */
    @JvmStatic
    fun c(view: View, job: Deferred<*>): ed0 {
        val previous: Job? = synchronized(ViewTargetRequestDelegate.JOBS) { ViewTargetRequestDelegate.JOBS.put(view, job) }
        if (previous != null && previous !== job) previous.cancel()
        return fy2(job)
    }
}
