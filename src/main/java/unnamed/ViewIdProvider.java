/*
 * Maps div id strings to view ids: getViewId hands out a new View.generateViewId value the first
 * time an id is seen and returns the same value after that, while findViewId only looks the id up.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * Gives each div id string one generated view id, so views can point at each other by div id.
 */
public final class ViewIdProvider {
    public final HashMap ids = new HashMap();

    /**
     * -1 for an id that was never given out.
     */
    public int findViewId(String id) {
        Integer viewId = (Integer) this.ids.get(id);
        return viewId == null ? -1 : viewId;
    }

    public int getViewId(String id) {
        Integer viewId = (Integer) this.ids.get(id);
        if (viewId == null) {
            // Generated ids do not clash with the ids from resources, so they can be set on views
            // built in code.
            viewId = View.generateViewId();
            this.ids.put(id, viewId);
        }
        return viewId;
    }
}
