package unnamed;

import android.os.Handler;

public final class DrmEventForwarder implements SessionReference {
    public DrmSession session;
    public boolean released;
    public final com.google.android.exoplayer2.drm.DefaultDrmSessionManager callback;
    public final DrmEventDispatcher manager;

    public DrmEventForwarder(com.google.android.exoplayer2.drm.DefaultDrmSessionManager eventForwarder, DrmEventDispatcher drmSession) {
        this.callback = eventForwarder;
        this.manager = drmSession;
    }

    @Override
    public final void release() {
        Handler handler = this.callback.playbackHandler;
        handler.getClass();
        // getClass throws NullPointerException at once when the handler is null; release then goes
        // through that handler.
        TimeUtil.postOrRun(handler, new TaskRunnable(8, this));
    }
}
