/*
 * Static helpers for media timing. The time conversion passes the two sentinel times through
 * unchanged. The two binary searches work on ascending data and walk past runs of equal values, so
 * their results are well defined even with duplicates. postOrRun either runs the task inline on
 * the handler's own thread or posts it, and refuses when that thread has died.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for media timing: the platform level, time conversion, binary searches over sorted times,
 * and posting work to a handler's thread.
 */
public final class TimeUtil {
    /**
     * The platform's API level. The other names below are the same value, read under the names
     * their callers use.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static final int sdkInt = SDK_INT;

    public static final int apiLevel = SDK_INT;

    public static final int DEFAULT_VALUE = SDK_INT;

    /** A time that is not set. */
    private static final long TIME_UNSET = -9223372036854775807L;

    /** The time of the end of a source. */
    private static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;

    private TimeUtil() {
    }

    /**
     * Whether a and b are equal, where two nulls are equal.
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * numerator / denominator, rounded up.
     */
    public static int ceilDivide(int numerator, int denominator) {
        // Example: 7 and 3 give (7 + 3 - 1) / 3 = 3. This holds for positive operands whose sum
        // fits in an int.
        return (numerator + denominator - 1) / denominator;
    }

    /**
     * Converts a duration in milliseconds to microseconds. The unset time and the end-of-source
     * time pass through as they are.
     */
    public static long convertDuration(long timeMs) {
        // The sentinels are checked before multiplying, because multiplying either of them by 1000
        // would overflow and lose its meaning.
        if (timeMs == TIME_UNSET || timeMs == TIME_END_OF_SOURCE) {
            return timeMs;
        }
        return timeMs * 1000;
    }

    /**
     * Index of the first time in the ascending array that is strictly greater than value. With
     * stayInBounds false the result is array.length when there is none; with true it is clamped to
     * the last index.
     */
    public static int searchCeil(long[] array, long value, boolean stayInBounds) {
        // binarySearch may return any one of several equal matches, so a match is followed by a
        // forward walk.
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            // ~index is the insertion point, which is the first element greater than value.
            // Example: in {10, 20, 20, 30} a search for 20 ends at 3. A search for 35 gives 4, or
            // 3 with stayInBounds.
            index = ~index;
        } else {
            // Skip every time equal to value.
            while (++index < array.length && array[index] == value) {
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /**
     * Index of the last element of the ascending list that is less than or equal to value (the first
     * of them when several equal value). With
     * stayInBounds false the result is -1 when there is none; with true it is clamped to 0.
     */
    public static int binarySearchFloor(List list, Comparable value, boolean stayInBounds) {
        int index = Collections.binarySearch(list, value);
        if (index < 0) {
            // The insertion point is -(index + 1); the element before it is the floor.
            index = -(index + 2);
        } else {
            // Among equal elements take the first.
            while (--index >= 0 && ((Comparable) list.get(index)).compareTo(value) == 0) {
            }
            // The loop stops one before the first equal element, so this step moves back onto it.
            index++;
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * Runs runnable at once when called on the handler's thread, else posts it there. Returns false
     * when the handler's thread is no longer alive, in which case nothing runs.
     */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        Looper looper = handler.getLooper();
        // On a dead looper thread the task would never run, so the method reports false instead of
        // posting.
        if (!looper.getThread().isAlive()) {
            return false;
        }
        // Comparing loopers tells whether the caller is already on the handler's thread, where the
        // task can run at once.
        if (looper == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        // post returns false when the queue refuses the message, and that result is passed on to
        // the caller.
        return handler.post(runnable);
    }
}
