/*
 * Mutable settings holder whose cache stays null until it is assigned.
 */
package unnamed;

/**
 * Settings for an HTTP client: its disk cache (null for none).
 */
public final class ClientBuilder {
    public FileCache cache;
}
