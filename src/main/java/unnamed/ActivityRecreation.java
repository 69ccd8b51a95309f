/*
 * Looks up ActivityThread and its two performStopActivity overloads once, when the class is
 * initialised, and makes them accessible; any failure leaves the field null.
 */
package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The ActivityThread stop methods used to stop an activity that is being recreated; each is null
 * when the platform does not have it.
 */
public final class ActivityRecreation {
    /**
     * Must stay declared before the two Method fields: static fields initialise in textual order,
     * and findMethod would otherwise see null and return null for both.
     */
    public static final Class activityThreadClass = findClass("android.app.ActivityThread");
    public static final Method performStopActivityWithReason = findMethod(IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity = findMethod(IBinder.class, boolean.class);

    private ActivityRecreation() {
    }

    private static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable unused) {
            return null;
        }
    }

    private static Method findMethod(Class... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        // Throwable is caught so that a missing method or refused access gives null instead of
        // failing class loading.
        try {
            Method method = activityThreadClass.getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable unused) {
            return null;
        }
    }
}
