/*
 * Creates sessions, either with no arguments or from a given key and configuration.
 */
package unnamed;

public interface SessionFactory {
    Session createSession();

    Session createSessionWith(SessionKey key, SessionConfig config);
}
