package unnamed;

/**
 * Keeps the scopes of the card views so that actions reach the view they were sent from.
 */
public interface ScopeStore {
}
