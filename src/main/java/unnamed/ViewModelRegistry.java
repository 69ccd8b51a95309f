/*
 * View models are kept in a plain HashMap keyed by their key.
 */
package unnamed;

import java.util.HashMap;

/**
 * Holds a screen's view models by key.
 */
public final class ViewModelRegistry {
    public final HashMap entries = new HashMap();
}
