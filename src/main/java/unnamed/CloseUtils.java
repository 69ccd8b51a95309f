/*
 * Its one static method reproduces try-with-resources closing for code that tracks the pending
 * failure itself.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing at the end of a use block: with no failure the close runs as usual; after a failure a
 * close error is added to it as suppressed.
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // A null resource is skipped.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (cause == null) {
                // With no earlier failure, a checked close error is rethrown wrapped in
                // RuntimeException, and an unchecked one is rethrown as is.
                throw new RuntimeException(e);
            }
            // cause stays the primary failure, and this method does not throw it.
            cause.addSuppressed(e);
        } catch (RuntimeException e) {
            if (cause == null) {
                throw e;
            }
            cause.addSuppressed(e);
        }
    }
}
