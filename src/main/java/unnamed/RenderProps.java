/*
 * Holds untyped values in one shared map, keyed by whatever the handlers put in.
 */
package unnamed;

import java.util.HashMap;

/**
 * Values handed from node handlers to span factories (such as a heading's level).
 */
public final class RenderProps {
    public final HashMap values = new HashMap();
}
