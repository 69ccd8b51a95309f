/*
 * Records a Deferred as a view's current image request in Coil's shared map of jobs per view.
 */
package unnamed

import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/** View requests. */
object ViewTargetRequestManager {
    /** Makes the job the view's current request (cancelling the one before) and returns its handle. */
    @JvmStatic
    fun replaceJob(view: View, job: Deferred<*>): RequestDisposable {
        // The put happens under the map's lock and the replaced job is cancelled after the lock is
        // released; registering the same job again does not cancel it.
        val previous: Job? = synchronized(ViewTargetRequestDelegate.JOBS) { ViewTargetRequestDelegate.JOBS.put(view, job) }
        if (previous != null && previous !== job) previous.cancel()
        return OneShotRequestDisposable(job)
    }
}
