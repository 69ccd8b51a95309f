/*
 * Saved states are kept in a HashMap keyed by div path string, one store per div view.
 */
package unnamed;

import java.util.HashMap;

/**
 * The per-view store of the views' saved states, by div path.
 */
public final class ViewStateStore {
    public final DivViewFacade divView;
    public final HashMap<String, Object> states = new HashMap<>();

    public ViewStateStore(DivViewFacade divView) {
        this.divView = divView;
    }
}
