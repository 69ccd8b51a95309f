/*
 * The channel map is wrapped for synchronized access and closed is volatile, so a reader thread
 * and the owner can share them. Iterating the map still needs a lock on the map itself.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of an RTSP connection that its reader consults: the interleaved channels by number,
 * the closed flag, and the context messages are posted to.
 */
public final class ClientState {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public final Map<Integer, Object> channels = Collections.synchronizedMap(new HashMap<>());
    public final ClientContext context;
    public volatile boolean closed;

    public ClientState(ClientContext context) {
        this.context = context;
    }
}
