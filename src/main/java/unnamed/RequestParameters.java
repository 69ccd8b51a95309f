/*
 * Wraps a map of request parameters; EMPTY shares one immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Extra values of an image request by key (such as "coil#repeat_count").
 */
public final class RequestParameters {
    public static final RequestParameters EMPTY = new RequestParameters(Collections.emptyMap());

    public final Map entries;

    public RequestParameters(Map entries) {
        this.entries = entries;
    }
}
