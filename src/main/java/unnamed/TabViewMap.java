package unnamed;

import java.util.HashMap;

/**
 * The tab views built so far, by tab index (TabViewHolder).
 */
public final class TabViewMap extends HashMap {
}
