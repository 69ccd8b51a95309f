// Stands in for ExoPlayer 2's com.google.android.exoplayer2.drm.DefaultDrmSessionManager (AAR-only).
package com.google.android.exoplayer2.drm;

import android.os.Handler;

/** The DRM session manager: here, the playback thread's handler its session references release on. */
public class DefaultDrmSessionManager {
    public Handler playbackHandler;
}
