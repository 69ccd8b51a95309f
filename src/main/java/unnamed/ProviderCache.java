/*
 * Holds providers by string key in a map tied either to an Environment or to a numeric kind; each
 * constructor sets one of the two.
 */
package unnamed;

import java.util.HashMap;

/**
 * A cache of providers: over an environment (the binders' one) or by kind (20: the executor
 * binder's and config factory's shared one).
 */
public final class ProviderCache {
    public final Environment environment;
    public final int kind;
    public final HashMap<String, Object> entries = new HashMap<>();

    public ProviderCache(Environment environment) {
        this.environment = environment;
        // Environment-backed caches always report kind 0.
        this.kind = 0;
    }

    public ProviderCache(int kind) {
        // Kind-based caches have no environment.
        this.environment = null;
        this.kind = kind;
    }
}
