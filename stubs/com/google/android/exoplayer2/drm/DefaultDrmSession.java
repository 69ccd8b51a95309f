// Stands in for ExoPlayer 2's com.google.android.exoplayer2.drm.DefaultDrmSession (AAR-only).
package com.google.android.exoplayer2.drm;

/** A DRM session: here, the error path that provisioning failures fan out to. */
public class DefaultDrmSession {
    public static final int STATE_ERROR = 1;
    public static final int STATE_OPENED = 3;

    public int state = STATE_OPENED;
    public Exception lastException;
    public int lastErrorSource;

    /** Moves the session to the error state, keeping the error and where it came from. */
    public void onError(Exception e, int errorSource) {
        lastException = e;
        lastErrorSource = errorSource;
        if (state != STATE_ERROR) {
            state = STATE_ERROR;
        }
    }
}
