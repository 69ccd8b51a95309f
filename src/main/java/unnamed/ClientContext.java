/*
 * kind is fixed; handler and messageListener start null and are assigned later by whoever owns the
 * context.
 */
package unnamed;

/**
 * A small per-view holder; kind 24 keeps the view's runtime data. For an RTSP connection, handler
 * is the thread received messages are posted to and messageListener takes them.
 */
public final class ClientContext {
    public final int kind;
    public Object handler;
    public Callback messageListener;

    public ClientContext(int kind) {
        this.kind = kind;
    }
}
