/*
 * Pairs a message with a numeric code, so a handler can branch on the code without parsing the
 * message.
 */
package unnamed;

/**
 * A WebSocket failure with a numeric error code (20: the stream ended before a frame was
 * complete).
 */
public class StreamException extends Exception {
    public final int code;

    public StreamException(int code, String message) {
        super(message);
        this.code = code;
    }
}
