/*
 * Callback interface for a media source's load and format events; every call names the window by
 * index and the period by its MediaPeriodKey, and the load calls also carry the load's LoadInfo
 * and MediaData.
 */
package unnamed;

import java.io.IOException;

/**
 * Receives a media source's load and format events for one window and period.
 */
public interface MediaEventListener {
    void onLoadStarted(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, MediaData mediaData);

    void onLoadCompleted(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, MediaData mediaData);

    void onLoadCanceled(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, MediaData mediaData);

    void onLoadError(int windowIndex, MediaPeriodKey periodKey, LoadInfo loadInfo, MediaData mediaData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodKey periodKey, MediaData mediaData);

    void onDownstreamFormatChanged(int windowIndex, MediaPeriodKey periodKey, MediaData mediaData);
}
