/*
 * Reports a storage failure as an unchecked exception that carries the card id.
 */
package unnamed;

/**
 * A storage failure, with the id of the card it concerns when there is one.
 */
public final class DivStorageException extends RuntimeException {
    public final String cardId;

    public DivStorageException(String message, String cardId, Throwable cause) {
        super(message, cause);
        this.cardId = cardId;
    }

    /**
     * Bit 2 of mask leaves out the cause and bit 4 the card id.
     */
    public DivStorageException(String message, Throwable cause, String cardId, int mask) {
        // Example: mask 6 drops both, mask 2 keeps the card id but no cause, and mask 0 keeps
        // both.
        super(message, (mask & 2) != 0 ? null : cause);
        this.cardId = (mask & 4) != 0 ? null : cardId;
    }
}
