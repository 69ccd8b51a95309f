/*
 * Single-method callback invoked with each FloatPoint as it arrives.
 */
package unnamed;

/**
 * Receives points as they come.
 */
public interface PointListener {
    void onEvent(FloatPoint point);
}
