/*
 * Receives either a session's time range or a reset call.
 */
package unnamed;

/**
 * Told of a streaming session's timing, or that seeking is not supported.
 */
public interface PlaybackListener {
    void applyTiming(MediaTimeRange range);

    void resetState();
}
