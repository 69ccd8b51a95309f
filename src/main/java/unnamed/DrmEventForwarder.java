/*
 * Defers releasing a DRM session reference to the session manager's playback handler, pairing the
 * manager with the event dispatcher used for notifications.
 */
package unnamed;

import android.os.Handler;

public final class DrmEventForwarder implements SessionReference {
    public DrmSession session;
    public boolean released;
    public final com.google.android.exoplayer2.drm.DefaultDrmSessionManager sessionManager;
    public final DrmEventDispatcher eventDispatcher;

    public DrmEventForwarder(com.google.android.exoplayer2.drm.DefaultDrmSessionManager sessionManager, DrmEventDispatcher eventDispatcher) {
        this.sessionManager = sessionManager;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public final void release() {
        Handler handler = this.sessionManager.playbackHandler;
        // getClass acts as a null check, so a null playback handler throws here before any task is
        // created.
        handler.getClass();
        TimeUtil.postOrRun(handler, new TaskRunnable(8, this));
    }
}
