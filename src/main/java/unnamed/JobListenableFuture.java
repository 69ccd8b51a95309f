/*
 * Links a coroutine job to a settable future through a completion handler registered in the
 * constructor. A non-null cause fails the future; a normal completion leaves setting the value to
 * someone else.
 */
package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * A future tied to a job: when the job fails or is cancelled before the future is set, the future
 * fails with the job's cause.
 */
public final class JobListenableFuture {
    public final Job job;
    public final SettableFuture<Object> future = new SettableFuture<>();

    public JobListenableFuture(Job job) {
        this.job = job;
        job.invokeOnCompletion(cause -> {
            if (cause != null) {
                future.setException(cause);
            }
            return Unit.INSTANCE;
        });
    }
}
