/*
 * Routes messages through its own Handler on the given looper to a weakly held target callback:
 * send queues a message, and handleMessage forwards it if the target is still reachable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler callback held (@Keep) by its owner: messages sent through it run on its looper and go to
 * the target callback, which is held weakly so a dropped owner gets no more messages.
 */
public final class WeakHandlerCallback implements Handler.Callback {
    public final Handler handler;
    public final WeakReference<Handler.Callback> target;

    public WeakHandlerCallback(Looper looper, Handler.Callback target) {
        this.target = new WeakReference<Handler.Callback>(target);
        // The handler is created with this object as its callback, so every message it receives
        // passes through handleMessage below.
        this.handler = new Handler(looper, this);
    }

    /**
     * Sends what with its two arguments to the target on the handler's looper.
     */
    public void send(int what, int arg1, int arg2) {
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
    }

    @Override
    public boolean handleMessage(Message msg) {
        Handler.Callback callback = target.get();
        // If the target has been collected, the message counts as unhandled (false), so the
        // Handler falls back to its own handleMessage, which does nothing in a plain Handler.
        return callback != null && callback.handleMessage(msg);
    }
}
