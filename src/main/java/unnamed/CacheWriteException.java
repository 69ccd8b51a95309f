/*
 * Wraps an IOException, reusing its message and keeping it as the cause, under reason 2000.
 */
package unnamed;

import java.io.IOException;

/**
 * Writing to the cache failed while reading through it (reason 2000, unspecified).
 */
public class CacheWriteException extends SourceException {
    public CacheWriteException(IOException cause) {
        super(cause.getMessage(), cause, 2000);
    }
}
