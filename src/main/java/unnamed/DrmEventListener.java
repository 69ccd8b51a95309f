/*
 * Receives the six DRM session events of a media source, each tagged with the window index and
 * period key it concerns; acquisition carries a state and errors carry the exception.
 */
package unnamed;

/**
 * Receives a media source's DRM session events for one window and period.
 */
public interface DrmEventListener {
    void onDrmSessionAcquired(int windowIndex, MediaPeriodKey periodKey, int state);

    void onDrmKeysLoaded(int windowIndex, MediaPeriodKey periodKey);

    void onDrmSessionManagerError(int windowIndex, MediaPeriodKey periodKey, Exception error);

    void onDrmKeysRestored(int windowIndex, MediaPeriodKey periodKey);

    void onDrmKeysRemoved(int windowIndex, MediaPeriodKey periodKey);

    void onDrmSessionReleased(int windowIndex, MediaPeriodKey periodKey);
}
