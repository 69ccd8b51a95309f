/*
 * Wraps running work as a cancellable load reference. On cancel the target is cast to Job and
 * cancelled with a null cause, so a target of kind 1 must be a job.
 */
package unnamed;

import kotlinx.coroutines.Job;

/**
 * A load reference over running work (kind 1: a coroutine job, cancelled with the load).
 */
public final class JobReference implements LoadReference {
    public final int kind;
    public final Object target;

    public JobReference(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Cancels the preload's job: LoadReference's one member, what startLoad hands its caller for. */
    @Override
    public void cancel() {
        ((Job) target).cancel(null);
    }
}
