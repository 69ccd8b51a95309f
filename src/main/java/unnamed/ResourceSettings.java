package unnamed;

/**
 * Settings of the resource loader: whether resources are looked up in the app's own package.
 */
public final class ResourceSettings {
}
