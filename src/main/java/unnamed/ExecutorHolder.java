/*
 * Keeps the executor for background work. The constructor also stores the application context in
 * PreloaderHolder.appContext, so creating a holder has that global effect.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/**
 * The executor div views run their background work on.
 */
public final class ExecutorHolder {
    public final ExecutorService executor;

    public ExecutorHolder(Context context, ExecutorService executor) {
        this.executor = executor;
        PreloaderHolder.appContext = context.getApplicationContext();
    }

    /** Starts the executor's thread now, so the first task does not wait for it. */
    public void start() {
        executor.execute(() -> { });
    }
}
