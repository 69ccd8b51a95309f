/*
 * Runs a client WebSocket connection over a socket obtained from the connector. connect must
 * succeed before sendFrame, because socket and output are set only after the handshake checks
 * pass. A daemon reader thread then decodes incoming frames and hands text messages to the
 * listeners. sendFrame is synchronized because both outside callers and the reader (for pong and
 * close replies) write frames. disconnect sets closed first, so the read failure it causes is not
 * reported as an error.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A WebSocket client (RFC 6455). connect() opens the connection through the connector, sends the
 * opening handshake (the handshake helper's URI path, Host, and the upgrade and version 13 headers
 * with a random key), checks the 101 answer and its accept key, and starts a reader thread. Text
 * messages go to the listeners' messageCallback, failures (an EndOfStreamException when the stream
 * ends inside a frame) to errorCallback. Pings are answered; a close frame is echoed and ends the
 * reader. sendFrame writes one masked frame.
 */
public final class EditorSocket {
    /**
     * This fixed GUID is appended to the client key before hashing to produce the expected
     * Sec-WebSocket-Accept value.
     */
    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    public final DivStorageHelper handshake;
    public final ListenerManager listenerManager = new ListenerManager();
    public final SocketConnector connector;
    public final String authority;
    public final String path;
    private Socket socket;
    private OutputStream output;
    /**
     * The field is volatile because disconnect sets it on another thread while readLoop polls it
     * and checks it before reporting errors.
     */
    private volatile boolean closed;

    public EditorSocket(boolean secure, String userInfo, String authority, String path, SocketConnector connector) {
        this.handshake = new DivStorageHelper(userInfo, authority, path, secure);
        this.authority = authority;
        this.path = path;
        this.connector = connector;
    }

    public void connect() {
        try {
            Socket opened = this.connector.connect();
            // 16 random bytes encode to a 24-character Base64 key, the size the handshake calls
            // for.
            byte[] keyBytes = new byte[16];
            SocketUtils.RANDOM.nextBytes(keyBytes);
            String key = Base64.encodeToString(keyBytes, Base64.NO_WRAP);
            StringBuilder request = new StringBuilder("GET ").append(this.path).append(" HTTP/1.1\r\n");
            request.append("Host: ").append(this.authority).append("\r\n");
            String[][] headers = {DivStorageHelper.CONNECTION_UPGRADE_HEADER, DivStorageHelper.UPGRADE_WEBSOCKET_HEADER, DivStorageHelper.WEBSOCKET_VERSION_HEADER, {"Sec-WebSocket-Key", key}};
            for (String[] header : headers) {
                request.append(header[0]).append(": ").append(header[1]).append("\r\n");
            }
            request.append("\r\n");
            OutputStream out = opened.getOutputStream();
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            out.flush();

            InputStream in = opened.getInputStream();
            String status = SocketUtils.readLine(in);
            // Only a 101 status line is accepted. A null line (the stream ended) or any other
            // status closes the socket and fails.
            if (status == null || !status.matches("HTTP/1\\.1 101.*")) {
                opened.close();
                throw new IllegalStateException("The status line of the opening handshake response is badly formatted or not 101: " + status);
            }
            String accept = null;
            String line;
            // Headers are read up to the blank line that ends them. Names are matched
            // case-insensitively, and if the header appears more than once, the last value wins.
            while ((line = SocketUtils.readLine(in)) != null && line.length() > 0) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Accept")) {
                    accept = line.substring(colon + 1).trim();
                }
            }
            // A missing header leaves accept null, which never equals the computed key, so the
            // connection is refused.
            if (!acceptKey(key).equals(accept)) {
                opened.close();
                throw new IllegalStateException("The value of 'Sec-WebSocket-Accept' header is different from the expected one.");
            }
            // These are assigned only after both checks, so sendFrame keeps throwing until the
            // handshake has fully succeeded.
            this.socket = opened;
            this.output = out;
            Thread reader = new Thread(() -> readLoop(in), "EditorSocketReader");
            // As a daemon thread, the reader does not keep the process alive on its own.
            reader.setDaemon(true);
            reader.start();
        } catch (IOException e) {
            // Every I/O failure, including one from the connector, surfaces as an
            // IllegalStateException with the cause kept.
            throw new IllegalStateException("Failed to connect to '" + this.authority + "': " + e.getMessage(), e);
        }
    }

    /** Closes the connection; the reader then ends without reporting an error. */
    public void disconnect() {
        // closed is set before the socket is closed, so the reader, failing on the closed socket,
        // sees the flag and stays silent.
        this.closed = true;
        try {
            this.socket.close();
        } catch (IOException ignored) {
            // Already closed by the peer.
        }
    }

    public synchronized void sendFrame(SocketFrame frame) {
        if (this.output == null || this.closed) {
            throw new IllegalStateException("The socket is not open.");
        }
        // A null payload is sent as an empty one, giving a frame with length 0.
        byte[] payload = frame.payload == null ? new byte[0] : frame.payload;
        // 14 bytes covers the largest header: 2 fixed bytes, 8 extended length bytes and 4 mask
        // bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(payload.length + 14);
        // First byte: FIN in bit 0x80 and the opcode in the low four bits, so a final text frame
        // gives 0x81.
        bytes.write((frame.fin ? 0x80 : 0) | (frame.opcode & 0x0F));
        int length = payload.length;
        // The mask bit 0x80 is always set on the length byte, because client frames are masked.
        // Lengths under 126 fit in 7 bits. A 300-byte payload writes 0xFE and then 0x01 0x2C, and
        // lengths of 65536 and more write 0xFF followed by eight big-endian bytes.
        if (length < 126) {
            bytes.write(0x80 | length);
        } else if (length < 65536) {
            bytes.write(0x80 | 126);
            bytes.write(length >>> 8);
            bytes.write(length);
        } else {
            bytes.write(0x80 | 127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                bytes.write((int) ((long) length >>> shift));
            }
        }
        // A fresh random mask is drawn for each frame, and payload byte i is XORed with mask[i %
        // 4].
        byte[] mask = new byte[4];
        SocketUtils.RANDOM.nextBytes(mask);
        bytes.write(mask, 0, 4);
        for (int i = 0; i < length; i++) {
            bytes.write(payload[i] ^ mask[i % 4]);
        }
        try {
            this.output.write(bytes.toByteArray());
            this.output.flush();
        } catch (IOException e) {
            throw new IllegalStateException("Failed to send a frame: " + e.getMessage(), e);
        }
    }

    private void readLoop(InputStream in) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        try {
            // Each pass reads one whole frame: the header, an optional extended length, an
            // optional mask and then the payload.
            while (!this.closed) {
                int first = in.read();
                // A result of -1 here means the stream ended cleanly between frames, so the loop
                // ends without an error callback.
                if (first < 0) {
                    break;
                }
                int second = readFully(in, 1)[0] & 0xFF;
                int opcode = first & 0x0F;
                long length = second & 0x7F;
                // 126 and 127 are markers: the real length follows in 2 or 8 big-endian bytes.
                if (length == 126) {
                    byte[] ext = readFully(in, 2);
                    length = ((ext[0] & 0xFF) << 8) | (ext[1] & 0xFF);
                } else if (length == 127) {
                    byte[] ext = readFully(in, 8);
                    length = 0;
                    for (byte b : ext) {
                        length = (length << 8) | (b & 0xFF);
                    }
                }
                // A set mask bit is honoured by unmasking the payload with the same XOR that
                // sendFrame uses.
                byte[] mask = (second & 0x80) != 0 ? readFully(in, 4) : null;
                byte[] payload = readFully(in, (int) length);
                if (mask != null) {
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                }
                // Opcode 9 is a ping, and the same payload goes back in a final pong (opcode 10).
                if (opcode == 9) {
                    SocketFrame pong = new SocketFrame();
                    pong.fin = true;
                    pong.opcode = 10;
                    sendFrame(pong.setPayload(payload));
                } else if (opcode == 8) {
                    SocketFrame close = new SocketFrame();
                    close.fin = true;
                    close.opcode = 8;
                    sendFrame(close.setPayload(payload));
                    break;
                } else if (opcode == 1 || opcode == 0) {
                    message.write(payload, 0, payload.length);
                    if ((first & 0x80) != 0) {
                        String text = new String(message.toByteArray(), StandardCharsets.UTF_8);
                        message.reset();
                        for (SocketListener listener : this.listenerManager.snapshot()) {
                            // Callbacks run on the reader thread, and listeners without a
                            // messageCallback are skipped.
                            if (listener.messageCallback != null) {
                                listener.messageCallback.invoke(text);
                            }
                        }
                    }
                }
            }
        } catch (EndOfStreamException | IOException e) {
            // Failures after disconnect are expected and not reported. Other failures go to every
            // listener that has an errorCallback.
            if (!this.closed) {
                for (SocketListener listener : this.listenerManager.snapshot()) {
                    if (listener.errorCallback != null) {
                        listener.errorCallback.invoke(e);
                    }
                }
            }
        } finally {
            // Whatever ended the loop, the connection is marked closed, so later sendFrame calls
            // throw, and the socket is closed.
            this.closed = true;
            try {
                this.socket.close();
            } catch (IOException ignored) {
                // Already closed by the peer.
            }
        }
    }

    /**
     * Reads exactly count bytes; a stream that ends first raises EndOfStreamException with the
     * number of bytes that were read.
     */
    static byte[] readFully(InputStream in, int count) throws IOException, EndOfStreamException {
        byte[] buffer = new byte[count];
        int read = 0;
        while (read < count) {
            int n;
            try {
                n = in.read(buffer, read, count - read);
            } catch (SocketException e) {
                n = -1;
            }
            if (n < 0) {
                throw new EndOfStreamException(read);
            }
            // read may return fewer bytes than asked for, so the loop continues until count bytes
            // have arrived.
            read += n;
        }
        return buffer;
    }

    static String acceptKey(String key) {
        try {
            // The key plus the GUID is hashed with SHA-1 and Base64-encoded without line breaks,
            // which is the value the server must send back.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((key + ACCEPT_GUID).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
