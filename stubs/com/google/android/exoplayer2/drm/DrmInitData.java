// Stand-in for ExoPlayer's com.google.android.exoplayer2.drm.DrmInitData (AAR only).
package com.google.android.exoplayer2.drm;

/**
 * DRM initialization data of a stream, named by its protection scheme type.
 */
public final class DrmInitData {
    public final String schemeType;

    public DrmInitData(String schemeType) {
        this.schemeType = schemeType;
    }
}
