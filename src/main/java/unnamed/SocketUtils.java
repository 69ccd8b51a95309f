/*
 * Stateless socket helpers: one shared random source, UTF-8 encoding, and reading a single header
 * line byte by byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * WebSocket helpers: the random source for keys and masks, and UTF-8 encoding.
 */
public final class SocketUtils {
    /**
     * One SecureRandom shared by all callers.
     */
    public static final SecureRandom RANDOM = new SecureRandom();

    private SocketUtils() {
    }

    public static byte[] toUtf8Bytes(String text) {
        // A null text gives null rather than an empty array.
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * One CRLF- or LF-ended header line without its ending; null at the end of the stream.
     */
    public static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        // Reads one byte at a time, so nothing past the line ending is consumed from the stream.
        while ((b = in.read()) >= 0) {
            if (b == '\n') {
                break;
            }
            // Every CR is dropped, not only one that comes just before LF.
            if (b != '\r') {
                line.write(b);
            }
        }
        // A last line with no LF is still returned. The result is null only when the stream ended
        // before any byte was read.
        if (b < 0 && line.size() == 0) {
            return null;
        }
        // The bytes are decoded only once the line is complete, so multi-byte UTF-8 characters
        // stay intact.
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }
}
