/*
 * An immutable pair of an ID string and its int scope.
 */
package unnamed;

/**
 * An app set ID and its scope (1: app).
 */
public class AppSetIdResult {
    public final String id;
    public final int scope;

    public AppSetIdResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
