// Stand-in for androidx.work:work-runtime ForegroundInfo (AAR only).
package androidx.work;

import android.app.Notification;

/**
 * What a worker shows while it runs in the foreground: a notification and its id.
 */
public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;

    public ForegroundInfo(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
