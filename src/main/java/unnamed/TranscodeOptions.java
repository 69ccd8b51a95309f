/*
 * Keyed options held in a LinkedHashMap, so iteration follows insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Options for decoding and transcoding, by key.
 */
public class TranscodeOptions {
    public final Map values = new LinkedHashMap();
}
