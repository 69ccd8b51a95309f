/*
 * An unchecked exception with a separate key field; message and cause go to RuntimeException
 * unchanged.
 */
package unnamed;

/**
 * An error that names what it is about: key (a key or code) is shown before the message.
 */
public class KeyedException extends RuntimeException {
    public final String key;

    public KeyedException(String key, String message, Throwable cause) {
        super(message, cause);
        this.key = key;
    }
}
