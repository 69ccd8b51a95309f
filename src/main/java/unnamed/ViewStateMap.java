package unnamed;

import java.util.WeakHashMap;

/**
 * The divs of the views that still wait for their sight actions, keyed weakly by view so that
 * the bookkeeping does not keep views alive.
 */
public final class ViewStateMap extends WeakHashMap {
}
