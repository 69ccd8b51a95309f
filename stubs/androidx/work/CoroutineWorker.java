// Stand-in for androidx.work:work-runtime CoroutineWorker (AAR only; g is its result future, named as the code reads it).
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.WorkerDoWorkLambda;

/**
 * A worker whose work is a suspend function: startWork runs h (doWork) in a coroutine on the
 * default dispatcher and completes g with its result or failure.
 */
public abstract class CoroutineWorker {
    public final Context appContext;
    public final SettableFuture<Object> g = new SettableFuture<>();

    public CoroutineWorker(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * The work; returns its result (a suspend function).
     */
    public abstract Object doWork(Continuation<Object> continuation);

    /**
     * Starts the work and returns the future of its result.
     */
    public final SettableFuture<Object> startWork() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new WorkerDoWorkLambda(this));
        return g;
    }
}
