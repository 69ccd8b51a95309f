/*
 * Wraps a raw map, so reading an entry's string key or value needs a cast.
 */
package unnamed;

import java.util.Map;

/**
 * A map of string keys to string values.
 */
public final class MapSource {
    /**
     * The map is kept by reference, not copied, so later changes to it show here.
     */
    public final Map values;

    public MapSource(Map values) {
        this.values = values;
    }
}
