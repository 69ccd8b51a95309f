/*
 * Tests whether a Throwable is one of two android.media DRM exceptions, using instanceof so
 * subclasses also match.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public abstract class DrmExceptions {
    public static boolean isDeniedByServer(Throwable error) {
        return error instanceof DeniedByServerException;
    }

    public static boolean isNotProvisioned(Throwable error) {
        return error instanceof NotProvisionedException;
    }
}
