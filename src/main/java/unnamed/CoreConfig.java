package unnamed;

/**
 * The application-level configuration of the engine.
 */
public interface CoreConfig {
}
