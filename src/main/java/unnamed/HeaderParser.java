/*
 * Assembles RTSP messages line by line. Bodies and reading the bytes happen in the caller, which
 * uses readLine to cut CRLF-ended lines. The parser state moves from waiting for a start line, to
 * headers, to waiting for a body. When an empty line ends a message with no body, the collected
 * lines are returned and everything is reset.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Assembles RTSP message lines. state 1 waits for a start line, 2 reads headers (Content-Length
 * is kept in contentLength) and 3 waits for a body of that length.
 */
public final class HeaderParser {
    /**
     * Matches either a request line (method, uri, version) or a status line (version, code,
     * reason).
     */
    private static final Pattern START_LINE = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0|RTSP/1\\.0 (\\d+) (.+)");
    private static final Pattern CONTENT_LENGTH = Pattern.compile("Content-Length:\\s?(\\d+)", Pattern.CASE_INSENSITIVE);

    public List<String> lines;
    public int state;
    public long contentLength;

    /** Reads up to and including CRLF, firstByte being the line's first byte; returns it without the CRLF. */
    public static String readLine(byte firstByte, DataInputStream input) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        byte previous = firstByte;
        // Keeps a two-byte window, so only CR followed by LF ends the line; a lone CR stays in the
        // text. Input ending early throws EOFException from readByte.
        byte current = input.readByte();
        while (previous != '\r' || current != '\n') {
            line.write(previous);
            previous = current;
            current = input.readByte();
        }
        return new String(line.toByteArray(), ClientState.CHARSET);
    }

    /** Adds a line; returns the whole message once its empty line ends a message without body, else null. */
    public ReadOnlyList<String> parseLine(String line) {
        // Every line is kept, including lines seen before any start line, and those end up in the
        // next returned message.
        lines.add(line);
        if (state == 1) {
            if (START_LINE.matcher(line).matches()) {
                state = 2;
            }
        } else if (state == 2) {
            Matcher matcher = CONTENT_LENGTH.matcher(line);
            // find matches the header anywhere in the line, case-insensitively, and a later
            // Content-Length overwrites an earlier one.
            if (matcher.find()) {
                contentLength = Long.parseLong(matcher.group(1));
            }
            if (line.isEmpty()) {
                // A positive length moves to the body state and returns null; the caller reads the
                // body.
                if (contentLength > 0) {
                    state = 3;
                } else {
                    // The copy is taken before lines is cleared, so the returned message keeps its
                    // lines.
                    ReadOnlyList<String> message = ReadOnlyList.copyOf(lines);
                    lines.clear();
                    state = 1;
                    contentLength = 0L;
                    return message;
                }
            }
        }
        return null;
    }
}
