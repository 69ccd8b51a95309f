/*
 * Connects a socket, with retries. Each attempt makes a fresh socket and connects it to the
 * address. It then optionally runs the proxy handshake and wraps the socket in TLS, and finally
 * checks the TLS peer's hostname. The first attempt that gets through returns its socket. A failed
 * attempt closes its socket and keeps its error, and the last kept error is thrown once the
 * attempts run out.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Opens the TCP (or TLS) connection of a WebSocket. Through a proxy it tunnels first and then
 * layers TLS, when given, over the tunnel for host:port. A failed connect is tried again
 * retryCount more times, retryDelayMillis apart; with verifyHostname a TLS peer must match the
 * host.
 */
public final class SocketConnector {
    public final SocketFactory socketFactory;
    public final HostAddress address;
    /**
     * Connect timeout in milliseconds, passed straight to Socket.connect, where 0 waits without
     * limit.
     */
    public final int timeout;
    public final ProxyHandshake proxyHandshake;
    public final SSLSocketFactory sslSocketFactory;
    public final String host;
    public final int port;
    /**
     * retryCount 2 gives three attempts in all; the default of 0 gives one attempt.
     */
    public int retryCount;
    public int retryDelayMillis;
    public boolean verifyHostname;

    public SocketConnector(SocketFactory socketFactory, HostAddress address, int timeout, ProxyHandshake proxyHandshake, SSLSocketFactory sslSocketFactory, String host, int port) {
        this.socketFactory = socketFactory;
        this.address = address;
        this.timeout = timeout;
        this.proxyHandshake = proxyHandshake;
        this.sslSocketFactory = sslSocketFactory;
        this.host = host;
        this.port = port;
    }

    public Socket connect() throws IOException {
        IOException last = null;
        for (int attempt = 0; attempt <= this.retryCount; attempt++) {
            if (attempt > 0) {
                try {
                    // The first attempt runs at once, and each retry sleeps before it starts.
                    Thread.sleep(this.retryDelayMillis);
                } catch (InterruptedException e) {
                    // An interrupt restores the thread's flag and stops retrying, so the previous
                    // attempt's error is the one thrown.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            // A new socket for every attempt, because a socket that failed to connect is closed
            // and cannot be reused.
            Socket socket = this.socketFactory.createSocket();
            try {
                socket.connect(this.address.toSocketAddress(), this.timeout);
                if (this.proxyHandshake != null) {
                    this.proxyHandshake.perform(socket);
                    if (this.sslSocketFactory != null) {
                        // The TLS layer is built over the tunnelled socket for host and port.
                        // autoClose is true, so closing the TLS socket also closes the tunnel.
                        socket = this.sslSocketFactory.createSocket(socket, this.host, this.port, true);
                    }
                }
                // Without a proxy the factory itself may return an SSLSocket; both paths reach the
                // handshake here.
                if (socket instanceof SSLSocket) {
                    SSLSocket ssl = (SSLSocket) socket;
                    ssl.startHandshake();
                    // Through a proxy the expected peer is host; on a direct connection it is the
                    // address's host.
                    String expected = this.proxyHandshake != null ? this.host : this.address.host;
                    // The handshake runs first, so the session holds the peer certificates that
                    // the default verifier checks.
                    if (this.verifyHostname && !HttpsURLConnection.getDefaultHostnameVerifier().verify(expected, ssl.getSession())) {
                        throw new IOException("The certificate of the peer does not match the expected hostname (" + expected + ")");
                    }
                }
                return socket;
            } catch (IOException e) {
                // Closes this attempt's socket, which is the TLS one when wrapped, before the next
                // attempt.
                socket.close();
                last = e;
            }
        }
        throw last != null ? last : new IOException("Interrupted while connecting to " + this.address);
    }
}
