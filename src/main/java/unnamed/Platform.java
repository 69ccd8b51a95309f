/*
 * Reads the API level once, when the class is initialized.
 */
package unnamed;

import android.os.Build;

/**
 * The platform's API level.
 */
public final class Platform {
    public static final int version = Build.VERSION.SDK_INT;
}
