package unnamed;

/**
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
public final class FormatException extends Exception {

    /**
     * Creates a new {@link FormatException} with the given message.
     *
     * @param message the message
     */
    public FormatException(String message) {
        super(message);
    }

}
