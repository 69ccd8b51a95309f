package unnamed;

/**
 * The extension every demo configuration adds after its own.
 */
public final class DefaultExtension implements ExtensionHandler {
}
