/*
 * Pulls samples from a container. sniff tests whether the input is in this format, and init
 * supplies the ExtractorOutput that receives tracks and the seek map. read is then called again
 * and again, and its return code says whether to continue, stop at the end of input or jump to
 * seekPosition.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Extracts media samples from a container.
 */
public interface Extractor {
    /** Returns whether the input looks like this extractor's format. */
    boolean sniff(ExtractorInput input) throws EOFException, InterruptedIOException,
            UnsupportedEncodingException, ParserException, InputException, SourceException;

    void init(ExtractorOutput output);

    /**
     * Reads from the input. Returns 0 to be called again, -1 at the end of input, or 1 after
     * setting seekPosition to the byte position to continue from.
     */
    int read(ExtractorInput input, PositionHolder seekPosition) throws EOFException,
            InterruptedIOException, UnsupportedEncodingException, ParserException, InputException,
            SourceException;

    /**
     * Moves to the byte position and media time (timeUs) given, for reads that follow.
     */
    void seek(long position, long timeUs);

    /**
     * Ends the extractor's use.
     */
    void release();
}
