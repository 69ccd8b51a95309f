/*
 * The pool is a plain HashMap, so use from more than one thread needs outside locking.
 */
package unnamed;

import java.util.HashMap;

/**
 * Views made ahead of use, per view type tag.
 */
public final class ViewPool {
    public final HashMap views = new HashMap();
}
