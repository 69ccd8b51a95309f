package unnamed;

/**
 * A div extension added to a configuration (core's part: the type only).
 */
public interface ExtensionHandler {
}
