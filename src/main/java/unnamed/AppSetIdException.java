/*
 * A checked exception with only a message, thrown by AppSetIdStore.
 */
package unnamed;

/**
 * Storing the app set ID failed.
 */
public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
