package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers.
 */
public final class nu {
    private nu() {
    }

    /**
     * Joins the items as text. Bits of defaults set mean "use the default" for separator (1, ", "),
     * prefix (2, ""), postfix (4, "") and transform (8, none: each item's string form).
     */
    public static String W0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...",
                (defaults & 8) != 0 ? null : transform);
    }

    /**
     * A new list of the collection's items followed by item.
     */
    public static ArrayList d1(Collection collection, Object item) {
        ArrayList list = new ArrayList(collection);
        list.add(item);
        return list;
    }
}
