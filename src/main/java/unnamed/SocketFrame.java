package unnamed;

/**
 * One WebSocket frame: the FIN bit, the opcode (1 text, 8 close, 9 ping, 10 pong) and the
 * payload.
 */
public final class SocketFrame {
    public boolean fin;
    public int opcode;
    public byte[] payload;

    public SocketFrame setPayload(byte[] payload) {
        // Empty and null payloads both become null, so readers need only test for null. The method
        // returns this so calls can be chained.
        this.payload = (payload == null || payload.length == 0) ? null : payload;
        return this;
    }
}
