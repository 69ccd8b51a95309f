package unnamed;

/**
 * Opens a clicked link.
 */
public interface LinkResolver {
}
