// Stand-in for androidx.work:work-runtime CoroutineWorker (AAR only).
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

import kotlin.coroutines.Continuation;

/**
 * A worker whose work is a suspend function (doWork); future holds its result or failure.
 */
public abstract class CoroutineWorker {
    /**
     * Public here; the library keeps this future internal.
     */
    public final SettableFuture<Object> future = new SettableFuture<>();

    /**
     * The work; returns its result (a suspend function).
     */
    public abstract Object doWork(Continuation<Object> continuation);
}
