/*
 * Keeps the provider cache it builds configs from, fixed at construction.
 */
package unnamed;

/**
 * Makes the per-card configs of a component from its provider cache.
 */
public final class ConfigFactory {
    public final ProviderCache providers;

    public ConfigFactory(ProviderCache providers) {
        this.providers = providers;
    }
}
