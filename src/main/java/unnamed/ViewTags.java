/*
 * One static WeakHashMap for the whole process; an entry disappears once its view is collected.
 */
package unnamed;

import java.util.WeakHashMap;

/**
 * Tags kept per view without keeping the views alive.
 */
public final class ViewTags {
    public static final WeakHashMap tagMap = new WeakHashMap();

    private ViewTags() {
    }
}
