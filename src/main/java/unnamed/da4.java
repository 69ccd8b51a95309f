package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers.
 */
public final class da4 {
    private da4() {
    }

    /** A read-only copy of the items. */
    public static List q0(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
