/*
 * Wraps the Deferred job of one request as a disposable handle. The handle counts as disposed once
 * the job is no longer active, whether it finished, failed or was cancelled, and dispose cancels
 * the job only while it is still active.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

/**
 * The handle of one enqueued request: dispose cancels its job.
 */
public final class OneShotRequestDisposable implements RequestDisposable {
    private final Deferred job;

    public OneShotRequestDisposable(Deferred job) {
        this.job = job;
    }

    @Override
    public Deferred getJob() {
        return job;
    }

    @Override
    public boolean isDisposed() {
        return !job.isActive();
    }

    @Override
    public void dispose() {
        if (!isDisposed()) {
            // A null cause makes this a plain cancellation; calling dispose again afterwards does
            // nothing, because the job is then inactive.
            job.cancel(null);
        }
    }
}
