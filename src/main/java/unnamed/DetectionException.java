/*
 * The private constructor passes false for both suppression and a writable stack trace. This lets
 * the one NOT_FOUND instance be thrown again and again without gathering any per-throw state.
 */
package unnamed;

/**
 * Thrown when no symbol is found in an image. NOT_FOUND is shared and carries no stack trace.
 */
public final class DetectionException extends Exception {
    public static final DetectionException NOT_FOUND = new DetectionException();

    private DetectionException() {
        super(null, null, false, false);
    }
}
