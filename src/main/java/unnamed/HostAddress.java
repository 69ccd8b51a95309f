/*
 * Holds a host and port for opening connections.
 */
package unnamed;

import java.net.InetSocketAddress;

/**
 * A host name and port to connect to.
 */
public final class HostAddress {
    public final String host;
    public final int port;

    public HostAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public InetSocketAddress toSocketAddress() {
        // InetSocketAddress tries to resolve the host name when it is created, and rejects ports
        // outside 0 to 65535.
        return new InetSocketAddress(this.host, this.port);
    }

    @Override
    public String toString() {
        return this.host + ":" + this.port;
    }
}
