/*
 * Sets a work item's foreground asynchronously by its UUID; callers wait on the returned
 * SettableFuture, which ends in success or failure.
 */
package unnamed;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

/**
 * Sets the foreground of running work; the future completes once it is set, or fails.
 */
public interface ForegroundSetter {
    SettableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo);
}
