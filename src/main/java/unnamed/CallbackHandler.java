/*
 * Handler bound to the given looper that a CodecWrapper sends work to. Codec errors are recorded
 * rather than thrown, so the handler thread keeps processing messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs a CodecWrapper's requests on its thread. Message 0 queues the input buffer described by
 * the MessageParams in obj and recycles the params; message 2 opens the flush condition. A codec
 * failure is kept in pendingError.
 */
public final class CallbackHandler extends Handler {
    public final CodecWrapper wrapper;

    public CallbackHandler(Looper looper, CodecWrapper wrapper) {
        super(looper);
        this.wrapper = wrapper;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                MessageParams params = (MessageParams) msg.obj;
                try {
                    wrapper.codec.queueInputBuffer(params.index, params.offset, params.size,
                            params.presentationTimeUs, params.flags);
                } catch (RuntimeException e) {
                    // compareAndSet keeps only the first failure; later ones are dropped so the
                    // earliest cause is the one reported.
                    wrapper.pendingError.compareAndSet(null, e);
                }
                // Recycled whether or not queueing failed, so the sender must not touch params
                // after posting message 0.
                CodecWrapper.recycle(params);
                break;
            case 2:
                // Opening the condition releases any thread blocked on it once this message is
                // reached in the queue.
                wrapper.flushCondition.open();
                break;
            default:
                // An unknown what value is recorded as an IllegalStateException that carries the
                // number.
                wrapper.pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
                break;
        }
    }
}
