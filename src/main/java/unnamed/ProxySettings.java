/*
 * Holds the proxy host and port; port starts at -1 until it is set.
 */
package unnamed;

/**
 * The HTTP proxy to tunnel WebSocket connections through; no host means a direct connection and
 * a negative port means the default (80).
 */
public final class ProxySettings {
    public Object host;
    public int port = -1;
}
