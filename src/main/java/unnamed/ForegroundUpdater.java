/*
 * Moves a piece of work to the foreground on request and completes the returned future once that
 * is done. Callers get the future at once; the check against the work store and the call to the
 * foreground handler run later on the task executor. The store lookup is taken from the work
 * database once, in the constructor.
 */
package unnamed;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

public final class ForegroundUpdater implements ForegroundSetter {
    public final ForegroundHandler foregroundHandler;
    public final AssertionReporter taskExecutor;
    public final WorkSpecStore workSpecStore;

    static {
        WorkLogger.tagWithPrefix("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase, ForegroundHandler foregroundHandler, AssertionReporter taskExecutor) {

        this.foregroundHandler = foregroundHandler;
        this.taskExecutor = taskExecutor;
        // The lookup is resolved once here and shared by every later request.
        this.workSpecStore = workDatabase.workSpecDao();
    }

    /**
     * On the task executor: work that is missing or finished fails the future; otherwise the
     * handler moves it to the foreground and the future completes.
     */
    @Override
    public SettableFuture<Void> setForegroundAsync(final Context context, final UUID id, final ForegroundInfo foregroundInfo) {
        final SettableFuture<Void> future = new SettableFuture<>();
        taskExecutor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A future that was cancelled before the task ran skips both the lookup and
                    // the start, and goes straight to set(null).
                    if (!future.isCancelled()) {
                        // The UUID's string form is the key for both the store lookup and the
                        // handler.
                        String workSpecId = id.toString();
                        // A missing or finished work spec fails the request, so the foreground
                        // handler is only reached for unfinished work.
                        if (!workSpecStore.isUnfinished(workSpecId)) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        foregroundHandler.startForeground(workSpecId, foregroundInfo);
                    }
                    future.set(null);
                } catch (Throwable t) {
                    // Any throwable, including the IllegalStateException above and failures from
                    // startForeground, is reported through the future instead of escaping onto the
                    // executor.
                    future.setException(t);
                }
            }
        });
        return future;
    }

}
