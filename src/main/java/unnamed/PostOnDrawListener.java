/*
 * Draw listener with two modes: mode 0 debounces a deferred task on the main looper, and mode 1
 * posts a kind-15 DispatchRunnable that records the first draw and unregisters this listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

public final class PostOnDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Object handler;
    public final Object view;
    public final int mode;

    public PostOnDrawListener(DeferredDrawTask adapter) {
        this.mode = 0;
        this.view = adapter;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public PostOnDrawListener(DrawObserverState wrapper, View targetView) {
        this.mode = 1;
        this.handler = wrapper;
        this.view = targetView;
    }

    @Override
    public final void onDraw() {
        switch (mode) {
            case 0:
                // Debounce: the task runs 250 ms after the last draw
                Handler handler = (Handler) this.handler;
                // Each draw cancels the previous post, found by its token, before scheduling
                // again.
                handler.removeCallbacksAndMessages("ya_token");
                long runAt = SystemClock.uptimeMillis() + 250L;
                handler.postAtTime((Runnable) this.view, "ya_token", runAt);
                return;
            default:
                // Passes this listener as both payload and target, so kind 15 removes it once
                // posted to the main thread.
                DispatchRunnable runnable =
                        new DispatchRunnable(this,
                                15, this);
                Handler mainHandler = MainThread.handler();
                mainHandler.post(runnable);
        }
    }

}
