package unnamed;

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
}
