/*
 * Checked IOException for media data that could not be parsed. It carries a malformed flag and a
 * data type. createForMalformed fills in both for malformed media data.
 */
package unnamed;

import java.io.IOException;

/**
 * Media data could not be parsed.
 */
public class ParserException extends IOException {
    public final boolean contentIsMalformed;
    public final int dataType;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /** The media data (data type 1) is malformed. */
    public static ParserException createForMalformed(Throwable cause, String message) {
        // The factory takes the cause first and the message second, while the constructor takes
        // them the other way round.
        return new ParserException(message, cause, true, 1);
    }
}
