/*
 * A raw, mutable HashMap that callers fill and read directly.
 */
package unnamed;

import java.util.HashMap;

/**
 * The span factory of each node class.
 */
public final class SpanFactoryRegistry {
    public final HashMap factories = new HashMap();
}
