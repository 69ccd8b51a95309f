/*
 * Base IOException for media input failures, always built with a message and a cause.
 */
package unnamed;

import java.io.IOException;

/**
 * Reading media input failed.
 */
public class InputException extends IOException {
    public InputException(String message, Throwable cause) {
        super(message, cause);
    }
}
