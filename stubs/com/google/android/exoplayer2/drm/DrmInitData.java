// Stand-in for ExoPlayer's com.google.android.exoplayer2.drm.DrmInitData (AAR only).
package com.google.android.exoplayer2.drm;

/**
 * DRM initialization data of a stream; the track formats only carry it.
 */
public final class DrmInitData {
}
