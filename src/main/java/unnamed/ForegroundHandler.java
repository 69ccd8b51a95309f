/*
 * Callback that moves running work, named by its spec id, to the foreground with the given
 * notification info.
 */
package unnamed;

import androidx.work.ForegroundInfo;

/**
 * Moves running work to the foreground, showing its notification.
 */
public interface ForegroundHandler {
    void startForeground(String workSpecId, ForegroundInfo foregroundInfo);
}
