/*
 * Tracks the current load of each target in a map guarded by this instance's lock.
 * ImageRequestBuilder registers a task with track before running it and calls clear before each
 * new load of a target. On delivery it asks untrack whether the task is still current. The two
 * RequestOptions constants fix the decode type that ImageRequestBuilder.decode reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.concurrent.Future;

/**
 * Starts image requests and keeps the running one of each target, so that clearing a target
 * cancels its load.
 */
public final class ImageRequestManager {
    public static final RequestOptions ANIMATED_OPTIONS = RequestOptions.decodeTypeOf(AnimatedImage.class);
    public static final RequestOptions BITMAP_OPTIONS = RequestOptions.decodeTypeOf(Bitmap.class);

    public final com.bumptech.glide.Glide glide;
    public final Context context;
    /**
     * Keys use the target's equals and hashCode, and each target stays referenced until it is
     * untracked or cleared.
     */
    private final HashMap<ResultSubscriber, Future> running = new HashMap<>();

    public ImageRequestManager(com.bumptech.glide.Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    final synchronized void track(ResultSubscriber target, Future request) {
        // put replaces any earlier task for the target without cancelling it;
        // ImageRequestBuilder.into clears first.
        this.running.put(target, request);
    }

    /**
     * Drops the target's request if it is still the running one; false when it was cleared.
     */
    final synchronized boolean untrack(ResultSubscriber target, Future request) {
        // Identity comparison, so a replaced or cleared task gets false and the map is left
        // unchanged.
        if (this.running.get(target) != request) {
            return false;
        }
        this.running.remove(target);
        return true;
    }

    /**
     * Cancels the target's running load, if any, and tells the target.
     */
    public final void clear(ResultSubscriber target) {
        Future request;
        synchronized (this) {
            // Removal happens under the lock, but cancel and onCancel run after it, so the lock is
            // never held during them.
            request = this.running.remove(target);
        }
        if (request != null) {
            // cancel(true) interrupts the task's thread if it is running. onCancel runs only when
            // a load was actually pending.
            request.cancel(true);
            target.onCancel();
        }
    }
}
