package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;

import kotlinx.coroutines.Job;

/**
 * The input of a worker's start: its job and the future of its result.
 */
public final class ve2 {
    public final Job job;
    public final SettableFuture<Object> future = new SettableFuture<>();

    public ve2(Job job) {
        this.job = job;
    }
}
