/*
 * A mutable, unsynchronized store of loaders that are already built.
 */
package unnamed;

import java.util.HashMap;

/**
 * The loaders already built, by model class.
 */
public final class LoaderCache {
    /**
     * A raw HashMap, so keys and values are Object and every lookup result needs a cast.
     */
    public HashMap cache;
}
