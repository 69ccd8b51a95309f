package unnamed;

import android.content.Context;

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
}
