/*
 * Base TLS hooks: configureTlsExtensions leaves the socket unchanged and selectProtocol always
 * reports null. Both methods are non-final, so a subclass can supply ALPN support.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * TLS features that depend on the runtime. This base offers no ALPN: it configures nothing and
 * selects no protocol.
 */
public class TlsPlatform {
    public final int kind;

    public TlsPlatform(int kind) {
        this.kind = kind;
    }

    /**
     * Sets up ALPN for hostname with protocols (HttpProtocol values) on socket.
     */
    public void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
    }

    /**
     * Returns the protocol negotiated on socket, or null.
     */
    public String selectProtocol(SSLSocket socket) {
        return null;
    }
}
