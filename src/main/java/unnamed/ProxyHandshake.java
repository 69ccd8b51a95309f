/*
 * Writes a CONNECT request for host:port to an already connected socket. It checks the proxy's
 * status line and reads past the headers, so the socket is left at the start of the tunnelled
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Opens a tunnel to host:port through an HTTP proxy with CONNECT; any status but 200 fails.
 * The int is the Kotlin default-argument mask and carries no data.
 */
public final class ProxyHandshake {
    public final String host;
    public final int port;
    public final ProxySettings proxy;

    public ProxyHandshake(String host, int port, ProxySettings proxy, int mask) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
    }

    public void perform(Socket socket) throws IOException {
        // For host h and port 443 the target is h:443, which serves as both the request target and
        // the Host header.
        String target = this.host + ":" + this.port;
        OutputStream out = socket.getOutputStream();
        out.write(("CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        InputStream in = socket.getInputStream();
        String status = SocketUtils.readLine(in);
        // A null status means the stream ended. HTTP/1.0 or HTTP/1.1 followed by 200 and any
        // reason phrase is accepted, so HTTP/1.1 407 fails.
        if (status == null || !status.matches("HTTP/1\\.[01] 200.*")) {
            throw new IOException("Proxy refused the tunnel: " + status);
        }
        String line;
        // Stops at the blank line that ends the headers, or at the end of the stream.
        while ((line = SocketUtils.readLine(in)) != null && line.length() > 0) {
            // Skips the proxy's response headers.
        }
    }
}
