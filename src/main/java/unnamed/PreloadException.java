/*
 * Checked exception for a failed video preload, keeping its message and cause.
 */
package unnamed;

/**
 * Preloading a video failed.
 */
public final class PreloadException extends Exception {
    public PreloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
