package unnamed;

import kotlinx.coroutines.Deferred;

/**
 * The handle of one enqueued request: its job.
 */
public final class fy2 implements ed0 {
    public final Deferred job;

    public fy2(Deferred job) {
        this.job = job;
    }
}
