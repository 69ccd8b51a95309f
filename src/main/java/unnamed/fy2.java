package unnamed;

import kotlinx.coroutines.Deferred;

/**
 * The handle of one enqueued request: dispose cancels its job.
 */
public final class fy2 implements ed0 {
    private final Deferred job;

    public fy2(Deferred job) {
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
            job.cancel(null);
        }
    }
}
