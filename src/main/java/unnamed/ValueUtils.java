package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe value helpers.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    /**
     * True when both are null or first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A configuration builder for the context, starting from defaults. */
    public static DivConfigBuilder createBuilder(Context context, DivDefaults defaults) {
        return new DivConfigBuilder(context, defaults);
    }

    /**
     * A feed: a scrolling column of card views (a row when horizontal). Its defaults mask is kept as
     * the code passes it.
     */
    public static ScrollView createFeed(Context context, boolean horizontal, int defaults) {
        ScrollView feed = new ScrollView(context);
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        feed.addView(items);
        return feed;
    }
}
