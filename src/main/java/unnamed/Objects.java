/*
 * Static helpers: null-tolerant equality, where two nulls are equal and equal delegates to
 * areEqual, plus a factory for a DivConfigBuilder with DivDefaults.DEFAULT and a view observer.
 */
package unnamed;

import android.content.Context;

/**
 * Null-tolerant equality (Kotlin's Intrinsics.areEqual).
 */
public final class Objects {
    private Objects() {
    }

    /** A screen's div configuration builder, with the observer of its views' timings. */
    public static DivConfigBuilder newConfigBuilder(Context context, ViewObserver observer) {
        DivConfigBuilder builder = new DivConfigBuilder(context, DivDefaults.DEFAULT);
        builder.viewObserver = observer;
        return builder;
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}
