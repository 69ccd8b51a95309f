/*
 * Raw map from a view type tag to how many views to pre-create; it starts empty.
 */
package unnamed;

import java.util.HashMap;

/**
 * How many views of each type tag to make ahead of use.
 */
public final class PreCreationProfile {
    public final HashMap capacities = new HashMap();
}
