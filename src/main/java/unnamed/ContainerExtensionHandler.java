package unnamed;

/**
 * The div extension for scrollable containers.
 */
public final class ContainerExtensionHandler implements ExtensionHandler {
}
