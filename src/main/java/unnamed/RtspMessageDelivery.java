/*
 * A Runnable that, on whatever thread executes it, passes the stored message to the context's
 * message listener.
 */
package unnamed;

/**
 * Posted to the connection's handler: hands a received RTSP message to the context's message
 * listener. It is made only with kind 16.
 */
public final class RtspMessageDelivery implements Runnable {
    public final Object context;
    public final int kind;
    public final Object message;

    public RtspMessageDelivery(Object context, int kind, Object message) {
        this.context = context;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        ((ClientContext) context).messageListener.invoke(message);
    }
}
