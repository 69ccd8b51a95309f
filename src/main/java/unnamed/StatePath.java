/*
 * A path of nested state ids. parentPath builds a new path and fullPath renders it as text;
 * neither changes this path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A path to a nested state: the top-level state id and then (state switcher id, state id) pairs as
 * ValuePairs.
 */
public class StatePath {
    public final long topLevelStateId;
    public final List states;

    public StatePath(long topLevelStateId, List states) {
        this.topLevelStateId = topLevelStateId;
        this.states = states;
    }

    /**
     * The path without its last pair; a path with no pairs is its own parent.
     */
    public StatePath parentPath() {
        if (this.states.isEmpty()) {
            return this;
        }
        // The sublist is copied, so the parent never shares its list with this path. Example:
        // 0/tabs/1/menu/open has the parent 0/tabs/1.
        return new StatePath(this.topLevelStateId, new ArrayList(this.states.subList(0, this.states.size() - 1)));
    }

    /**
     * The path written out, for example "0/tabs/1/menu/open".
     */
    public String fullPath() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.topLevelStateId);
        for (Object item : this.states) {
            // Each item must be a ValuePair, or the cast throws. first and second are appended
            // through String.valueOf, so a null part prints as "null".
            ValuePair pair = (ValuePair) item;
            builder.append('/').append(pair.first).append('/').append(pair.second);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return fullPath();
    }
}
