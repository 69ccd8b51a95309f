package unnamed;

/**
 * Settings a session is created with.
 */
public interface SessionConfig {
}
