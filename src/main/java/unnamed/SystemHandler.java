/*
 * A thin wrapper handing runnables to an Android Handler; post returns whether the handler queued
 * the runnable.
 */
package unnamed;

import android.os.Handler;

/**
 * Posts work to an Android handler's thread.
 */
public final class SystemHandler {
    public final Handler handler;

    public SystemHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
