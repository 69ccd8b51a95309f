// Stands in for ExoPlayer 2's com.google.android.exoplayer2.drm.DefaultDrmSession (AAR-only).
package com.google.android.exoplayer2.drm;

/** A DRM session: here, the error path that provisioning failures fan out to. */
public class DefaultDrmSession {
    public static final int STATE_ERROR = 1;
    public static final int STATE_OPENED = 3;

    public int state = STATE_OPENED;

    /** Moves the session to the error state; errorSource tells whether the media DRM threw (1) or not (3). */
    public void onError(Exception e, int errorSource) {
        // Drops e; ExoPlayer also keeps it and notifies event listeners.
        state = STATE_ERROR;
    }
}
