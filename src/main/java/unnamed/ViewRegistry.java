/*
 * One static WeakHashMap, keyed by view, shared by all users.
 */
package unnamed;

import java.util.WeakHashMap;

/**
 * Per-view records kept without holding the views alive.
 */
public class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}
