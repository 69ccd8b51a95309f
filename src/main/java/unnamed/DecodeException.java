/*
 * A checked exception whose only content is the message given to its constructor.
 */
package unnamed;

/**
 * Thrown when codewords cannot be decoded or corrected.
 */
public final class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
