/*
 * Keeps option values in a mutable map keyed by name, which starts empty.
 */
package unnamed;

import java.util.HashMap;

/** Named options for an encode (quality, format and the like). */
public final class EncodeOptions {
    public final HashMap<String, Object> values = new HashMap<>();
}
