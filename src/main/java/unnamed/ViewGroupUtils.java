/*
 * Runs a Kotlin function over a view group's direct children.
 */
package unnamed;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

/** Helpers over a view group's children. */
public final class ViewGroupUtils {
    private ViewGroupUtils() {
    }

    /** Calls action on each direct child, in order. */
    public static void forEachChild(ViewGroup group, Function1 action) {
        // The child count is read on every pass, so if the action removes a child the loop ends
        // sooner and skips the child that moved into the freed slot.
        for (int i = 0; i < group.getChildCount(); i++) {
            action.invoke(group.getChildAt(i));
        }
    }
}
