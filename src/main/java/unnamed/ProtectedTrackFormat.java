/*
 * A track format that adds primary and encrypted flags to TrackFormat.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmInitData;

public final class ProtectedTrackFormat extends TrackFormat {

  public final boolean primary;
  public final boolean encrypted;

  public ProtectedTrackFormat(
      String id,
      TrackType type,
      long timescale,
      int mediaChunkCount,
      long durationUs,
      DrmInitData drmInitData,
      String parserName,
      String muxedCaptionFormats,
      long bitrate,
      long bitrateEstimate,
      boolean isPlaceholder,
      boolean primary,
      boolean encrypted) {
    // The remaining values go to the superclass in the order received. Several neighbouring
    // arguments share a type (long or String), so a reordering here would still compile.
    super(
        id,
        type,
        timescale,
        mediaChunkCount,
        durationUs,
        drmInitData,
        parserName,
        muxedCaptionFormats,
        bitrate,
        bitrateEstimate,
        isPlaceholder);
    this.primary = primary;
    this.encrypted = encrypted;
  }
}
