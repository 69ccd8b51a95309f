/*
 * Provides small helpers for the end of a use-block and for reaching an activity's component
 * holder.
 */
package unnamed;

import android.app.Activity;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Closing helpers for use-blocks.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Closes the closeable after a use-block. With a cause, a failure of close is added to it as
     * suppressed, so the block's own failure is what propagates.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        // A null closeable is skipped. With a null cause, a failure of close propagates itself.
        CloseableKt.closeFinally(closeable, cause);
    }

    /** The component holder of the activity's div views. */
    public static ComponentHolder getComponent(Activity activity) {
        // Each call creates a new holder; nothing is cached per activity.
        return new ComponentHolder(activity);
    }
}
