/*
 * copyOf copies items into a new ArrayList before wrapping it, so later changes to the source
 * never appear and the result rejects changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Unmodifiable snapshot copies of collections. */
public final class ImmutableSnapshotList {
    private ImmutableSnapshotList() {
    }

    public static List<Object> copyOf(Collection<?> items) {
        return Collections.unmodifiableList(new ArrayList<Object>(items));
    }
}
