package unnamed;

/**
 * Key a session is created for.
 */
public interface SessionKey {
}
