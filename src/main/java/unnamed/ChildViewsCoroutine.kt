/*
 * Lazily yields every descendant of a ViewGroup in depth-first pre-order, each child before its
 * own descendants.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

internal val ViewGroup.childViews: Sequence<View>
    get() = sequence {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            yield(child)
            if (child is ViewGroup) yieldAll(child.childViews)
        }
    }
