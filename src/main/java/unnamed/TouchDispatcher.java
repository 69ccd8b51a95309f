/*
 * Forwards each touch first to an optional callback and then to an optional gesture detector,
 * whose answer decides whether the event is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dispatches touch events to a callback and a gesture detector.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final BiCallback callback;
    public final RemoteClient gestureHolder;

    public TouchDispatcher(TouchCallback onTouchListener, RemoteClient gestureDetector) {
        this.callback = onTouchListener;
        this.gestureHolder = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BiCallback cb = this.callback;
        if (cb != null) {
            // The callback runs for every event and its result is not used.
            cb.invoke(view, motionEvent);
        }

        // Without a detector holder the event is never consumed; otherwise the detector's
        // onTouchEvent result is returned as is.
        return this.gestureHolder != null ? ((GestureHolder) this.gestureHolder.target).detector.onTouchEvent(motionEvent) : false;
    }
}
