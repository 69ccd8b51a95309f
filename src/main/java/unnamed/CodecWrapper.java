/*
 * Pairs a MediaCodec with a HandlerThread whose CallbackHandler is created on the first start
 * call, and offers a blocking flush that hands the work to that thread. flush drops queued handler
 * messages, resets flushCondition, posts message 2 and waits until the condition is open. A static
 * pool lets MessageParams objects be reused through obtain and recycle.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecWrapper {

    public static final Object POOL_LOCK = new Object();
    public static final ArrayDeque POOL = new ArrayDeque();

    public final HandlerThread thread;

    public final AtomicReference pendingError;

    public final ConditionFlag flushCondition;
    public boolean started;

    public final MediaCodec codec;

    public CallbackHandler handler;

    public CodecWrapper(MediaCodec codec, HandlerThread thread) {
        ConditionFlag condition = new ConditionFlag(0);
        this.codec = codec;
        this.thread = thread;
        this.flushCondition = condition;
        this.pendingError = new AtomicReference();
    }

    public static MessageParams obtain() {
        MessageParams wrapper;

        // The pool is guarded by its own monitor, so obtain and recycle may be called from any
        // thread.
        synchronized (POOL) {
            if (!POOL.isEmpty()) {
                wrapper = (MessageParams) POOL.removeFirst();
            } else {
                wrapper = new MessageParams();
            }
        }

        return wrapper;
    }

    /**
     * The pool has no size limit; the caller must stop using a recycled wrapper, since obtain can
     * hand it out again.
     */
    public static void recycle(MessageParams wrapper) {
        synchronized (POOL) {
            POOL.add(wrapper);
        }
    }

    /** Starts the thread and its handler once; flush() does nothing before this. */
    public void start() {
        if (!started) {
            thread.start();
            handler = new CallbackHandler(thread.getLooper(), this);
            started = true;
        }
    }

    public void flush() {
        if (!started)
            return;

        try {
            // Removing pending messages first keeps the flush message from waiting behind earlier
            // work.
            handler.removeCallbacksAndMessages(null);
            // Reset before posting so the wait below waits for this flush rather than seeing an
            // earlier open state.
            flushCondition.reset();
            handler.obtainMessage(2).sendToTarget();

            synchronized (flushCondition) {
                // Looping guards against spurious wakeups; the method returns only once open is
                // true.
                while (!flushCondition.open) {
                    flushCondition.wait();
                }
            }
        } catch (InterruptedException e) {
            // The interrupt status is restored before the interruption is rethrown unchecked.
            Thread.currentThread().interrupt();

            throw new IllegalStateException(e);
        }
    }

}
