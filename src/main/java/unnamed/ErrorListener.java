/*
 * Two error entry points: one takes the tag of the error's source and one does not.
 */
package unnamed;

/**
 * Receives errors with the tag of where they came from.
 */
public interface ErrorListener {
    void onError(Exception error, String tag);

    void reportError(Exception error);
}
