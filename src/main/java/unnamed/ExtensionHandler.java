package unnamed;

/**
 * Binds the custom extensions that a div declares.
 */
public interface ExtensionHandler {
}
