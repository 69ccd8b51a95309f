/*
 * providers starts empty and recreatorAdded starts false. Both are public and are changed directly
 * by whoever uses the registry.
 */
package unnamed;

import java.util.HashMap;

/**
 * A screen's saved-state registry: the providers whose state is saved by key, and whether saved
 * handles are to be restored when the screen is recreated.
 */
public final class StateRegistry {
    public final HashMap providers = new HashMap();
    public boolean recreatorAdded;
}
