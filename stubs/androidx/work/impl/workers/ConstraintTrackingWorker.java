// Stand-in for androidx.work's ConstraintTrackingWorker (AAR only): its lock, whether the
// constraints became unmet, and the future of its result.
package androidx.work.impl.workers;

import unnamed.ResultFuture;

public class ConstraintTrackingWorker {
    /**
     * Public here; private in the library's worker.
     */
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final ResultFuture future = new ResultFuture();
}
