/*
 * Immutable: the key is final and stored exactly as passed in.
 */
package unnamed;

/**
 * A request about a dialog, known by its key.
 */
public class DialogRequest {
    public final String key;

    public DialogRequest(String key) {
        this.key = key;
    }
}
